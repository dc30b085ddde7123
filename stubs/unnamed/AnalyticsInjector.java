package unnamed;

import android.app.Activity;

/**
 * Stand-in for the analytics SDK's per-screen hook (the SDK is not served): it records nothing.
 */
public final class AnalyticsInjector {

    public static void inject(Activity activity) {
    }
}
