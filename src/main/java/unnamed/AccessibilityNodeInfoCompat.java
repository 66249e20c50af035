package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

/**
 * Wraps a platform node info that is held as Object, so this class loads on any API level. Every
 * call goes through IMPL, which is chosen once per process by SDK version.
 */
public final class AccessibilityNodeInfoCompat {

    private static AccessibilityNodeInfoBaseImpl IMPL;

    static {
        final int version = Build.VERSION.SDK_INT;

        // Jelly Bean adds visibility and accessibility focus. ICS provides the rest. Below ICS,
        // every setter does nothing and every getter returns false, 0 or null.
        if (version >= Build.VERSION_CODES.JELLY_BEAN)
            IMPL = new AccessibilityNodeInfoJellyBeanImpl();
        else if (version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            IMPL = new AccessibilityNodeInfoIcsImpl();
        else
            IMPL = new AccessibilityNodeInfoBaseImpl();
    }

    /**
     * Nothing checks this for null. equals and hashCode treat null as an ordinary value.
     */
    private final Object info;

    public AccessibilityNodeInfoCompat(Object info) {
        this.info = info;
    }

    /**
     * Gets the wrapped {@link AccessibilityNodeInfo}
     *
     * @return The info. Return the same object.
     */
    public final Object getInfo() {
        return info;
    }

    /**
     * Return a cloned instance of {@code orig}.
     *
     * @param orig The original.
     * @return The cloned instance, or null if copying is not supported.
     */
    public static AccessibilityNodeInfoCompat copy(AccessibilityNodeInfoCompat orig) {
        // Below ICS copyInfo always returns null, so callers must handle a null result.
        Object copy = IMPL.copyInfo(orig.info);
        
        if (copy != null)
            return new AccessibilityNodeInfoCompat(copy);
        
        return null;
    }

    public final void setSource(View source) {
        IMPL.setSource(info, source);
    }

    public final void addChild(View child) {
        IMPL.addChild(info, child);
    }

    /**
     * Gets the actions that can be performed on the node.
     *
     * @return The bit mask of performed actions.
     */
    public final int getActions() {
        // Below ICS this is always 0, meaning no actions.
        return IMPL.getActions(info);
    }

    /**
     * Adds an action that can be performed on the node.
     *
     * @param action The action to add.
     */
    public final void addAction(int action) {
        IMPL.addAction(info, action);
    }

    /**
     * Sets the view's parent
     *
     * @param parent The parent.
     */
    public final void setParent(View parent) {
        IMPL.setParent(info, parent);
    }

    /**
     * Gets the node's bounds in its parent's coordinates.
     *
     * @param outBounds The parent-relative bounds.
     */
    public final void getBoundsInParent(Rect outBounds) {
        // Below ICS outBounds is left exactly as the caller passed it.
        IMPL.getBoundsInParent(info, outBounds);
    }

    /**
     * Sets the node's bounds in its parent's coordinates.
     *
     * @param bounds The parent-relative bounds.
     */
    public final void setBoundsInParent(Rect bounds) {
        IMPL.setBoundsInParent(info, bounds);
    }

    /**
     * Gets the node's bounds in screen coordinates.
     *
     * @param outBounds The screen bounds.
     */
    public final void getBoundsInScreen(Rect outBounds) {
        IMPL.getBoundsInScreen(info, outBounds);
    }

    /**
     * Sets the node's bounds in screen coordinates.
     *
     * @param bounds The node bounds.
     */
    public final void setBoundsInScreen(Rect bounds) {
        IMPL.setBoundsInScreen(info, bounds);
    }

    /**
     * Gets whether this node is focusable.
     *
     * @return True if the node is focusable.
     */
    public final boolean isFocusable() {
        return IMPL.isFocusable(info);
    }

    /**
     * Sets whether this node is focusable.
     *
     * @param focusable True if the node is focusable.
     */
    public final void setFocusable(boolean focusable) {
        IMPL.setFocusable(info, focusable);
    }

    /**
     * Gets whether this node is focused.
     *
     * @return True if the node is focused.
     */
    public final boolean isFocused() {
        return IMPL.isFocused(info);
    }

    /**
     * Sets whether this node is focused.
     *
     * @param focused True if the node is focused.
     */
    public final void setFocused(boolean focused) {
        IMPL.setFocused(info, focused);
    }

    /**
     * Gets whether this node is visible to the user.
     *
     * @return Whether the node is visible to the user.
     */
    public final boolean isVisibleToUser() {
        // Below Jelly Bean this always reports false, even on ICS.
        return IMPL.isVisibleToUser(info);
    }

    /**
     * Sets whether this node is visible to the user.
     *
     * @param visibleToUser Whether the node is visible to the user.
     */
    public final void setVisibleToUser(boolean visibleToUser) {
        // Below Jelly Bean this is silently ignored.
        IMPL.setVisibleToUser(info, visibleToUser);
    }

    /**
     * Gets whether this node is accessibility focused.
     *
     * @return True if the node is accessibility focused.
     */
    public final boolean isAccessibilityFocused() {
        // Below Jelly Bean this always reports false.
        return IMPL.isAccessibilityFocused(info);
    }

    /**
     * Sets whether this node is accessibility focused.
     *
     * @param focused True if the node is accessibility focused.
     */
    public final void setAccessibilityFocused(boolean focused) {
        // Below Jelly Bean this is silently ignored.
        IMPL.setAccessibilityFocused(info, focused);
    }

    /**
     * Gets whether this node is selected.
     *
     * @return True if the node is selected.
     */
    public final boolean isSelected() {
        return IMPL.isSelected(info);
    }

    /**
     * Sets whether this node is selected.
     *
     * @param selected True if the node is selected.
     */
    public final void setSelected(boolean selected) {
        IMPL.setSelected(info, selected);
    }

    /**
     * Gets whether this node is clickable.
     *
     * @return True if the node is clickable.
     */
    public final boolean isClickable() {
        return IMPL.isClickable(info);
    }

    /**
     * Sets whether this node is clickable.
     *
     * @param clickable True if the node is clickable.
     */
    public final void setClickable(boolean clickable) {
        IMPL.setClickable(info, clickable);
    }

    /**
     * Gets whether this node is long clickable.
     *
     * @return True if the node is long clickable.
     */
    public final boolean isLongClickable() {
        return IMPL.isLongClickable(info);
    }

    /**
     * Sets whether this node is long clickable.
     *
     * @param longClickable True if the node is long clickable.
     */
    public final void setLongClickable(boolean longClickable) {
        IMPL.setLongClickable(info, longClickable);
    }

    /**
     * Gets whether this node is enabled.
     *
     * @return True if the node is enabled.
     */
    public final boolean isEnabled() {
        return IMPL.isEnabled(info);
    }

    /**
     * Sets whether this node is enabled.
     *
     * @param enabled True if the node is enabled.
     */
    public final void setEnabled(boolean enabled) {
        IMPL.setEnabled(info, enabled);
    }

    /**
     * Sets whether this node is scrollable.
     *
     * @param scrollable True if the node is scrollable.
     */
    public final void setScrollable(boolean scrollable) {
        IMPL.setScrollable(info, scrollable);
    }

    /**
     * Gets the package name of the source.
     *
     * @return The package name.
     */
    public final CharSequence getPackageName() {
        // Below ICS this and the other CharSequence getters return null.
        return IMPL.getPackageName(info);
    }

    /**
     * Sets the package name of the source.
     *
     * @param packageName The package name.
     */
    public final void setPackageName(CharSequence packageName) {
        IMPL.setPackageName(info, packageName);
    }

    /**
     * Gets the class name of the source.
     *
     * @return The class name.
     */
    public final CharSequence getClassName() {
        return IMPL.getClassName(info);
    }

    /**
     * Sets the class name of the source.
     *
     * @param className The class name.
     */
    public final void setClassName(CharSequence className) {
        IMPL.setClassName(info, className);
    }

    /**
     * Gets the content description of this node.
     *
     * @return The content description.
     */
    public final CharSequence getContentDescription() {
        return IMPL.getContentDescription(info);
    }

    /**
     * Sets the content description of this node.
     *
     * @param contentDescription The content description.
     */
    public final void setContentDescription(CharSequence contentDescription) {
        IMPL.setContentDescription(info, contentDescription);
    }

    /**
     * Recycles the wrapped node info so it can be reused.
     */
    public final void recycle() {
        // Returns the node to the platform pool. Do not use this wrapper's info afterwards.
        IMPL.recycle(info);
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal wrappers share equal infos, so their hashes agree. A null info
        // hashes to 0.
        return info == null ? 0 : info.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class check. The class is final, so this behaves the same as instanceof.
        if (getClass() != obj.getClass())
            return false;
        
        AccessibilityNodeInfoCompat other = (AccessibilityNodeInfoCompat) obj;
        // Two wrappers are equal when both wrap null or when their infos are equal.
        if (info == null) {
            if (other.info != null)
                return false;
        } else if (!info.equals(other.info))
            return false;

        return true;
    }
}
