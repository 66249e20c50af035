package unnamed;

import android.os.Build;

import java.util.List;

/**
 * Wraps a platform AccessibilityNodeProvider held as Object. On Jelly Bean and later, the
 * no-argument constructor builds one that forwards to the static methods below.
 */
public final class AccessibilityNodeProviderCompat {

    private static AccessibilityNodeProviderBaseImpl IMPL;

    static {
        final int version = Build.VERSION.SDK_INT;

        // Below Jelly Bean no platform provider exists, so the created provider is null.
        if (version >= Build.VERSION_CODES.JELLY_BEAN)
            IMPL = new AccessibilityNodeProviderJellyBeanImpl();
        else
            IMPL = new AccessibilityNodeProviderBaseImpl();
    }

    private final Object provider;

    /**
     * Creates a new instance.
     */
    public AccessibilityNodeProviderCompat() {
        provider = IMPL.createProvider(this);
    }

    /**
     * Creates a new instance wrapping an {@link AccessibilityNodeProvider}.
     *
     * @param provider The provider.
     */
    public AccessibilityNodeProviderCompat(Object provider) {
        this.provider = provider;
    }

    /**
     * Gets the wrapped {@link AccessibilityNodeProvider}.
     *
     * @return The provider. Return the same object.
     */
    public final Object getProvider() {
        return provider;
    }

    /**
     * Provides no node info for virtual views.
     *
     * @return Always null.
     */
    public static AccessibilityNodeInfoCompat createNodeInfo() {
        // Static and without arguments, so every virtual view id gets the same null answer.
        return null;
    }

    /**
     * Provides no nodes for a text search.
     *
     * @return Always null.
     */
    public static List findNodesByText() {
        return null;
    }

    /**
     * Performs no action on virtual views.
     *
     * @return Always false.
     */
    public static boolean performAction() {
        return false;
    }
}
