/*
 * Jelly Bean implementation that adds the visibility and accessibility focus accessors the Ice
 * Cream Sandwich class leaves to the base defaults; everything else is inherited and reaches
 * AccessibilityNodeInfo by casting the opaque node.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

final class AccessibilityNodeInfoJellyBeanImpl extends AccessibilityNodeInfoIcsImpl {

    @Override
    public final boolean isVisibleToUser(Object info) {
        return ((AccessibilityNodeInfo) info).isVisibleToUser();
    }

    @Override
    public final void setVisibleToUser(Object info, boolean visibleToUser) {
        ((AccessibilityNodeInfo) info).setVisibleToUser(visibleToUser);
    }

    @Override
    public final boolean isAccessibilityFocused(Object info) {
        return ((AccessibilityNodeInfo) info).isAccessibilityFocused();
    }

    @Override
    public final void setAccessibilityFocused(Object info, boolean focused) {
        ((AccessibilityNodeInfo) info).setAccessibilityFocused(focused);
    }

}
