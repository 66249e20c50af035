/*
 * Builds the framework provider for a compat instance: a NodeProviderWrapper forwarding to a
 * NodeProviderBridge.
 */
package unnamed;

final class AccessibilityNodeProviderJellyBeanImpl extends AccessibilityNodeProviderBaseImpl {

    @Override
    public final Object createProvider(AccessibilityNodeProviderCompat compat) {
        return new NodeProviderWrapper(new NodeProviderBridge(this, compat));
    }
}
