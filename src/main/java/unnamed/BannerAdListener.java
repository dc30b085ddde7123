/*
 * Handles the AdMob banner's load result in the editor: on success the spinner goes away and the
 * banner becomes the container's only child, and on failure control passes to
 * EditActivity.loadBanner.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.jalnorex.speedmotion.features.edit.EditActivity;

/** The older editor's AdMob banner: shown when loaded, else the Facebook banner is tried. */
public final class BannerAdListener extends AdListener {
    public final EditActivity activity;

    public BannerAdListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.progressBarAds.setVisibility(View.GONE);
        // Cleared first, so the banner never sits next to an earlier view.
        activity.layoutBannerAds.removeAllViews();
        activity.layoutBannerAds.addView(activity.BannerAdView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        EditActivity.loadBanner(activity);
    }
}
