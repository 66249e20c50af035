/*
 * Turns framework provider callbacks into calls on AccessibilityNodeProviderCompat and unwraps its
 * compat results into framework objects. The compat methods it calls take no arguments and return
 * null, null and false, so the ids, text, action and bundle given here are not passed on.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class NodeProviderBridge {

    final AccessibilityNodeProviderCompat provider;

    NodeProviderBridge(AccessibilityNodeProviderJellyBeanImpl jellyBeanImpl,
            AccessibilityNodeProviderCompat provider) {
        super();
        this.provider = provider;
    }

    public Object createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat compat = AccessibilityNodeProviderCompat.createNodeInfo();

        return compat == null ? null : compat.getInfo();
    }

    public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        List compats = AccessibilityNodeProviderCompat.findNodesByText();

        if (compats == null)
            return null;

        final int count = compats.size();
        List infos = new ArrayList();

        // Each compat element is unwrapped in order: for example, two compats give a list of two
        // framework nodes. Every element must be an AccessibilityNodeInfoCompat.
        for (int i = 0; i < count; i++) {
            AccessibilityNodeInfoCompat compat =
                (AccessibilityNodeInfoCompat) compats.get(i);

            infos.add(compat.getInfo());
        }

        return infos;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return AccessibilityNodeProviderCompat.performAction();
    }
}
