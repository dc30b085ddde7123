/*
 * Reacts to the banner's load result on the older home's views.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.jalnorex.speedmotion.features.view.MainActivity;

/** The older home's AdMob banner: added to the banner row when loaded, the ad area hidden on failure. */
public final class AdmobBannerListener extends AdListener {
    public final MainActivity activity;

    public AdmobBannerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Clearing the row first detaches the banner from any earlier load, so adding it again
        // does not fail because it already has a parent.
        activity.layoutBannerAds.removeAllViews();
        activity.layoutBannerAds.addView(activity.admobBannerView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // This hides the whole ad area, not just the banner row.
        activity.layoutAds.setVisibility(View.GONE);
    }
}
