/*
 * A Runnable that, when kind is 1, writes value as decimal text into RenderActivity's
 * txtCurrentPercent; any other kind does nothing.
 */
package unnamed;

import com.jalnorex.speedmotion.features.render.RenderActivity;

/** Shows a value on its target; kind picks where (the codes the callers pass). */
public final class ValueRunnable implements Runnable {
    public final Object target;
    public final long value;
    public final int kind;

    public ValueRunnable(Object target, long value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 is handled, and target must then be a RenderActivity or the cast throws.
        if (kind == 1) {
            ((RenderActivity) target).txtCurrentPercent.setText(String.valueOf(value));
        }
    }
}
