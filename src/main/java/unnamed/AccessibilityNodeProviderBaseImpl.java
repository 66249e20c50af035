/*
 * Fallback below Jelly Bean: createProvider yields null, so no framework provider is created.
 */
package unnamed;

class AccessibilityNodeProviderBaseImpl {
    
    public Object createProvider(AccessibilityNodeProviderCompat compat) {
        return null;
    }
}
