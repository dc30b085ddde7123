/*
 * A Runnable whose action is picked by kind when it runs; target is cast only inside the matching
 * branch.
 */
package unnamed;

import com.jalnorex.speedmotion.features.render.RenderActivity;

/** A job run on the UI thread; kind picks it (the codes the callers pass). */
public final class UiTask implements Runnable {
    public final Object target;
    public final int kind;

    public UiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every other kind does nothing; for 22 the target must be a RenderActivity or the cast
        // throws.
        if (kind == 22) {
            // The render failed: back to the editor with the failure result.
            ((RenderActivity) target).closeWithFailure();
        }
    }
}
