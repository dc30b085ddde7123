/*
 * A clickable text span that, when tapped, asks the host's nodeInfo to perform one fixed action
 * id, passing this span's own id in the action arguments.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityActionSpan extends ClickableSpan {

    public final int spanId;
    public final NodeInfoHolder host;
    public final int actionId;

    public AccessibilityActionSpan(int spanId, NodeInfoHolder host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        Bundle args = new Bundle();
        // Each click builds a fresh Bundle that carries only this span's id.
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        NodeInfoHolder host = this.host;
        int actionId = this.actionId;
        host.nodeInfo.performAction(actionId, args);
    }
}
