package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Fallback for API levels below ICS. Setters do nothing and getters return false, 0 or null. info
 * is never touched, so it may be any object or null.
 */
class AccessibilityNodeInfoBaseImpl {
    
    /**
     * A null result tells AccessibilityNodeInfoCompat.copy that copying is unsupported.
     */
    public Object copyInfo(Object info) {
        return null;
    }
    
    public void addAction2(Object info, int action) {}
    
    public void addChild2(Object info, View child) {}
    
    public int getActions2(Object info) {
        return 0;
    }
    
    /**
     * outBounds is left unchanged.
     */
    public void getBoundsInParent2(Object info, Rect outBounds) {}
    
    public void getBoundsInScreen2(Object info, Rect outBounds) {}
    
    public CharSequence getClassName2(Object info) {
        return null;
    }
    
    public CharSequence getContentDescription2(Object info) {
        return null;
    }
    
    public CharSequence getPackageName2(Object info) {
        return null;
    }
    
    public boolean isClickable2(Object info) {
        return false;
    }
    
    public boolean isEnabled2(Object info) {
        return false;
    }
    
    public boolean isFocusable2(Object info) {
        return false;
    }
    
    public boolean isFocused2(Object info) {
        return false;
    }
    
    /**
     * The ICS implementation also uses this, because only the Jelly Bean subclass overrides it.
     */
    public boolean isVisibleToUser2(Object info) {
        return false;
    }
    
    public boolean isAccessibilityFocused2(Object info) {
        return false;
    }
    
    public boolean isLongClickable2(Object info) {
        return false;
    }
    
    public boolean isSelected2(Object info) {
        return false;
    }
    
    public void setBoundsInParent2(Object info, Rect bounds) {}
    
    public void setBoundsInScreen2(Object info, Rect bounds) {}
    
    public void setClassName2(Object info, CharSequence className) {}
    
    public void setClickable2(Object info, boolean clickable) {}
    
    public void setContentDescription2(Object info, CharSequence contentDescription) {}
    
    public void setEnabled2(Object info, boolean enabled) {}
    
    public void setFocusable2(Object info, boolean focusable) {}
    
    public void setFocused2(Object info, boolean focused) {}
    
    public void setVisibleToUser2(Object info, boolean visibleToUser) {}
    
    public void setAccessibilityFocused2(Object info, boolean focused) {}
    
    public void setLongClickable2(Object info, boolean longClickable) {}
    
    public void setPackageName2(Object info, CharSequence packageName) {}
    
    public void setParent2(Object info, View parent) {}
    
    public void setScrollable2(Object info, boolean scrollable) {}
    
    public void setSelected2(Object info, boolean selected) {}
    
    public void setSource2(Object info, View source) {}
    
    public void recycle2(Object info) {}
}
