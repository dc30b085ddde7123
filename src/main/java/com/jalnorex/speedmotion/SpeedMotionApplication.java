/*
 * Runs once when the process starts and sets up three things in order: the Hawk key-value store,
 * PremiumHelper with MainActivity as the screen after the splash and PurchaseActivity as the
 * purchase screen, and the splash app-open ad manager, which stays in a public field for the
 * screens to reach.
 */
package com.jalnorex.speedmotion;

import android.app.Application;

import com.jalnorex.speedmotion.features.main.MainActivity;
import com.jalnorex.speedmotion.features.view.PurchaseActivity;
import com.jalnorex.speedmotion.util.ads.SplashAppOpenManager;
import com.orhanobut.hawk.Hawk;
import com.zipoapps.premiumhelper.PremiumHelper;

/** The application: sets up storage, the splash's next screen and the splash app-open ad. */
public class SpeedMotionApplication extends Application {
    public static boolean isLandscape;

    public SplashAppOpenManager splashAppOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Storage is built first, before PremiumHelper and the ad manager are created.
        Hawk.init(this).build();
        PremiumHelper.initialize(this, MainActivity.class, PurchaseActivity.class);
        splashAppOpenManager = new SplashAppOpenManager(this);
    }
}
