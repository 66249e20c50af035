/*
 * Framework AccessibilityNodeProvider that hands every callback to a NodeProviderBridge. The
 * bridge returns a plain Object for node creation, which is cast back here; a null result passes
 * the cast and reaches the framework as null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderWrapper extends AccessibilityNodeProvider {

    private NodeProviderBridge bridge;

    public NodeProviderWrapper(NodeProviderBridge bridge) {
        super();
        this.bridge = bridge;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return (AccessibilityNodeInfo) bridge.createAccessibilityNodeInfo(virtualViewId);
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return bridge.findAccessibilityNodeInfosByText(text, virtualViewId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return bridge.performAction(virtualViewId, action, arguments);
    }
}
