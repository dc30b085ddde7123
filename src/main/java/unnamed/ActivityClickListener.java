/*
 * Kind 5 is the only kind handled, and its target must be a RenderActivity; other kinds ignore the
 * click.
 */
package unnamed;

import android.view.View;

import com.jalnorex.speedmotion.features.render.RenderActivity;

/** A click handler that runs a job on its activity; kind picks it (the codes the callers pass). */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            // Cancel dialog, "no": close it; the render goes on.
            ((RenderActivity) target).cancelDialog.dismiss();
        }
    }
}
