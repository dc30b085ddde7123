/*
 * Connects the Facebook native ad callbacks to the studio screen.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.jalnorex.speedmotion.features.studio.StudioActivity;

/** The studio's Facebook native banner: shown when loaded, else an AdMob banner is tried. */
public final class StudioNativeAdListener implements NativeAdListener {
    public final StudioActivity activity;

    public StudioNativeAdListener(StudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The cast holds only when this listener is attached to a NativeBannerAd; any other ad
        // type throws here.
        activity.inflateNativeBannerAd((NativeBannerAd) ad);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Every load error leads to the same fallback, and the AdError details are not looked at.
        activity.loadBannerAd();
    }

    /**
     * Clicks and impressions need no handling in this listener.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
