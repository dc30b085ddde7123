/*
 * Holds the manager whose shared showing flag and ad field it updates.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalnorex.speedmotion.util.ads.AppOpenManager;

/** AppOpenManager's show callback: marks the ad showing, and on close drops it and loads the next. */
public class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The shown ad is dropped before the next load starts, so the same ad is never shown
        // twice.
        manager.appOpenAd = null;
        // isShowingAd is static, shared with every caller of AppOpenManager.
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
