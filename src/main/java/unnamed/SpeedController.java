/*
 * A plain holder of the editor's Activity plus a mutable released flag, which is false until set.
 */
package unnamed;

import android.app.Activity;

/** The speed editor's handle on its screen; released once the screen is destroyed. */
public final class SpeedController {
    public final Activity activity;
    public boolean released;

    public SpeedController(Activity activity) {
        this.activity = activity;
    }
}
