/*
 * Fallback behind AccessibilityNodeInfoCompat for platforms below Ice Cream Sandwich, where the
 * compat class picks it in its static initializer. Every getter returns null, 0 or false, and
 * every setter, adder and recycle does nothing, so callers on old platforms see an empty node
 * instead of a crash. The node is passed as a plain Object, so neither this class nor its
 * signatures name an accessibility framework type. The Ice Cream Sandwich and Jelly Bean
 * subclasses cast that Object back and forward each call to the platform.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

class AccessibilityNodeInfoBaseImpl {
    
    /**
     * Returning null here makes AccessibilityNodeInfoCompat.copy return null rather than wrap a
     * copy.
     */
    public Object copyInfo(Object info) {
        return null;
    }
    
    public void addAction(Object info, int action) {}
    
    public void addChild(Object info, View child) {}
    
    public int getActions(Object info) {
        return 0;
    }
    
    public void getBoundsInParent(Object info, Rect outBounds) {}
    
    public void getBoundsInScreen(Object info, Rect outBounds) {}
    
    public CharSequence getClassName(Object info) {
        return null;
    }
    
    public CharSequence getContentDescription(Object info) {
        return null;
    }
    
    public CharSequence getPackageName(Object info) {
        return null;
    }
    
    public boolean isClickable(Object info) {
        return false;
    }
    
    public boolean isEnabled(Object info) {
        return false;
    }
    
    public boolean isFocusable(Object info) {
        return false;
    }
    
    public boolean isFocused(Object info) {
        return false;
    }
    
    /**
     * This is also the result on Ice Cream Sandwich, because that subclass overrides neither this
     * nor the accessibility focus methods; only the Jelly Bean subclass does.
     */
    public boolean isVisibleToUser(Object info) {
        return false;
    }
    
    public boolean isAccessibilityFocused(Object info) {
        return false;
    }
    
    public boolean isLongClickable(Object info) {
        return false;
    }
    
    public boolean isSelected(Object info) {
        return false;
    }
    
    public void setBoundsInParent(Object info, Rect bounds) {}
    
    public void setBoundsInScreen(Object info, Rect bounds) {}
    
    public void setClassName(Object info, CharSequence className) {}
    
    public void setClickable(Object info, boolean clickable) {}
    
    public void setContentDescription(Object info, CharSequence contentDescription) {}
    
    public void setEnabled(Object info, boolean enabled) {}
    
    public void setFocusable(Object info, boolean focusable) {}
    
    public void setFocused(Object info, boolean focused) {}
    
    public void setVisibleToUser(Object info, boolean visibleToUser) {}
    
    public void setAccessibilityFocused(Object info, boolean focused) {}
    
    public void setLongClickable(Object info, boolean longClickable) {}
    
    public void setPackageName(Object info, CharSequence packageName) {}
    
    public void setParent(Object info, View parent) {}
    
    public void setScrollable(Object info, boolean scrollable) {}
    
    public void setSelected(Object info, boolean selected) {}
    
    public void setSource(Object info, View source) {}
    
    public void recycle(Object info) {}
}
