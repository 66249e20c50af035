/*
 * Ice Cream Sandwich implementation used by AccessibilityNodeInfoCompat: each override casts the
 * opaque node Object to AccessibilityNodeInfo and calls the matching framework method, so the
 * compat facade acts on real nodes. A node that is not an AccessibilityNodeInfo fails with a
 * ClassCastException. The visibility and accessibility focus methods are left to the base class,
 * so on this platform they report false and ignore writes; the Jelly Bean subclass adds them.
 * Every override is final, so that subclass can add the missing methods but cannot change these.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Not final, because AccessibilityNodeInfoJellyBeanImpl extends it.
 */
class AccessibilityNodeInfoIcsImpl extends AccessibilityNodeInfoBaseImpl {

    @Override
    public final Object copyInfo(Object info) {
        // obtain(info) returns a distinct node initialized from info and drawn from the framework
        // pool, which AccessibilityNodeInfoCompat.copy then wraps.
        return AccessibilityNodeInfo.obtain((AccessibilityNodeInfo) info);
    }
    
    @Override
    public final void addAction(Object info, int action) {
        ((AccessibilityNodeInfo) info).addAction(action);
    }
    
    @Override
    public final void addChild(Object info, View child) {
        ((AccessibilityNodeInfo) info).addChild(child);
    }
    
    @Override
    public final int getActions(Object info) {
        // The result is a bit mask: each action added through addAction sets its bit, so adding
        // two actions leaves both bits set.
        return ((AccessibilityNodeInfo) info).getActions();
    }
    
    /**
     * Writes into the caller's Rect rather than returning one, so outBounds must not be null.
     */
    @Override
    public final void getBoundsInParent(Object info, Rect outBounds) {
        ((AccessibilityNodeInfo) info).getBoundsInParent(outBounds);
    }
    
    @Override
    public final void getBoundsInScreen(Object info, Rect outBounds) {
        ((AccessibilityNodeInfo) info).getBoundsInScreen(outBounds);
    }
    
    @Override
    public final CharSequence getClassName(Object info) {
        // Like the other CharSequence getters, this passes through whatever the node holds,
        // including null when the value was never set.
        return ((AccessibilityNodeInfo) info).getClassName();
    }
    
    @Override
    public final CharSequence getContentDescription(Object info) {
        return ((AccessibilityNodeInfo) info).getContentDescription();
    }
    
    @Override
    public final CharSequence getPackageName(Object info) {
        return ((AccessibilityNodeInfo) info).getPackageName();
    }
    
    @Override
    public final boolean isClickable(Object info) {
        return ((AccessibilityNodeInfo) info).isClickable();
    }
    
    @Override
    public final boolean isEnabled(Object info) {
        return ((AccessibilityNodeInfo) info).isEnabled();
    }
    
    @Override
    public final boolean isFocusable(Object info) {
        return ((AccessibilityNodeInfo) info).isFocusable();
    }
    
    @Override
    public final boolean isFocused(Object info) {
        return ((AccessibilityNodeInfo) info).isFocused();
    }
    
    @Override
    public final boolean isLongClickable(Object info) {
        return ((AccessibilityNodeInfo) info).isLongClickable();
    }
    
    @Override
    public final boolean isSelected(Object info) {
        return ((AccessibilityNodeInfo) info).isSelected();
    }
    
    @Override
    public final void setBoundsInParent(Object info, Rect bounds) {
        ((AccessibilityNodeInfo) info).setBoundsInParent(bounds);
    }
    
    @Override
    public final void setBoundsInScreen(Object info, Rect bounds) {
        ((AccessibilityNodeInfo) info).setBoundsInScreen(bounds);
    }
    
    @Override
    public final void setClassName(Object info, CharSequence className) {
        ((AccessibilityNodeInfo) info).setClassName(className);
    }
    
    @Override
    public final void setClickable(Object info, boolean clickable) {
        ((AccessibilityNodeInfo) info).setClickable(clickable);
    }
    
    @Override
    public final void setContentDescription(Object info, CharSequence contentDescription) {
        ((AccessibilityNodeInfo) info).setContentDescription(contentDescription);
    }
    
    @Override
    public final void setEnabled(Object info, boolean enabled) {
        ((AccessibilityNodeInfo) info).setEnabled(enabled);
    }
    
    @Override
    public final void setFocusable(Object info, boolean focusable) {
        ((AccessibilityNodeInfo) info).setFocusable(focusable);
    }
    
    @Override
    public final void setFocused(Object info, boolean focused) {
        ((AccessibilityNodeInfo) info).setFocused(focused);
    }
    
    @Override
    public final void setLongClickable(Object info, boolean longClickable) {
        ((AccessibilityNodeInfo) info).setLongClickable(longClickable);
        
    }
    
    @Override
    public final void setPackageName(Object info, CharSequence packageName) {
        ((AccessibilityNodeInfo) info).setPackageName(packageName);
    }
    
    @Override
    public final void setParent(Object info, View parent) {
        ((AccessibilityNodeInfo) info).setParent(parent);
    }
    
    @Override
    public final void setScrollable(Object info, boolean scrollable) {
        ((AccessibilityNodeInfo) info).setScrollable(scrollable);
    }
    
    @Override
    public final void setSelected(Object info, boolean selected) {
        ((AccessibilityNodeInfo) info).setSelected(selected);
    }
    
    @Override
    public final void setSource(Object info, View source) {
        ((AccessibilityNodeInfo) info).setSource(source);
    }
    
    /**
     * Returns the node to the framework pool, after which obtain may hand the same object out
     * again, so the wrapper's info must not be read or written afterward.
     */
    @Override
    public final void recycle(Object info) {
        ((AccessibilityNodeInfo) info).recycle();
    }
    
}
