package app.media;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The accessibility node that clickable spans send their actions to.
 */
public final class NodeInfoHolder {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoHolder(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
