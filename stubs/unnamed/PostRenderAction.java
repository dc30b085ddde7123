package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad shown after a finished render (the ad SDKs are not served): it shows nothing.
 */
public final class PostRenderAction {
    public static void run(Activity activity) {
    }
}
