/*
 * Runnable that shows a message on a target object, with an integer kind choosing what to do.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** Shows a message on its activity; kind picks how (the codes the callers pass). */
public final class MessageRunnable implements Runnable {
    public final Object target;
    public final String message;
    public final int kind;

    public MessageRunnable(Object target, String message, int kind) {
        this.target = target;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 10 does anything; for it, target must be an Activity, or the cast throws.
        if (kind == 10) {
            Toast.makeText((Activity) target, message, Toast.LENGTH_SHORT).show();
        }
    }
}
