package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the premium-helper SDK's set-up (the SDK is not served): it only keeps the
 * application, the screen the splash hands on to and the app's own paywall screen.
 */
public final class PremiumHelper {
    public static Application application;
    public static Class<? extends Activity> mainActivityClass;
    public static Class<? extends Activity> paywallActivityClass;

    private PremiumHelper() {
    }

    public static void initialize(Application app, Class<? extends Activity> mainActivity,
                                  Class<? extends Activity> paywallActivity) {
        application = app;
        mainActivityClass = mainActivity;
        paywallActivityClass = paywallActivity;
    }
}
