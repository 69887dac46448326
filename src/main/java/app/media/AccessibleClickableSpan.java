/*
 * A clickable text span that, when tapped, makes the host's node info perform its stored action,
 * passing its own span id in a bundle so the receiver can tell which span was activated.
 */
package app.media;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {

    public final int spanId;

    public final NodeInfoHolder host;

    public final int actionId;

    public AccessibleClickableSpan(int n, NodeInfoHolder nodeInfoHolder, int n2) {
        this.spanId = n;
        this.host = nodeInfoHolder;
        this.actionId = n2;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // The bundle key and the action id together let a single action serve many spans on the
        // same node.
        this.host.nodeInfo.performAction(this.actionId, bundle);
    }
}
