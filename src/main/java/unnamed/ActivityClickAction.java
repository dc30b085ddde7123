/*
 * Kind 7 is the only kind handled; a click with any other kind does nothing.
 */
package unnamed;

import android.view.View;

import com.jalnorex.speedmotion.features.render.RenderActivity;

/** A click handler that runs a job on its activity; kind picks it (the codes the callers pass). */
public final class ActivityClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            // Cancel dialog, "yes": stop the render and leave with the cancel result.
            RenderActivity activity = (RenderActivity) target;
            // The dialog is closed first, then the encoding is stopped, and only after that is the
            // cancel result reported.
            activity.cancelDialog.dismiss();
            activity.cancelEncoding();
            activity.onEncodeCancelled();
        }
    }
}
