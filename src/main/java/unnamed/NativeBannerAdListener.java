/*
 * Listener for a Facebook native banner, dispatched by the concrete type of its host activity. On
 * load it hands the ad to that screen's show method. On error it starts the screen's AdMob banner
 * fallback. A host of any other type ignores both events.
 */
package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.jalnorex.speedmotion.features.garelly.GalleryActivity;
import com.jalnorex.speedmotion.features.video.VideoActivity;
import com.jalnorex.speedmotion.features.view.SettingActivity;

/**
 * The Facebook native banner of the older settings, folder and video screens: a loaded ad is shown
 * in the screen; on an error the screen tries an AdMob banner instead.
 */
public final class NativeBannerAdListener implements NativeAdListener {
    public final Activity activity;

    public NativeBannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The cast to NativeBannerAd assumes this listener is attached only to native banner
        // requests.
        if (activity instanceof SettingActivity) {
            ((SettingActivity) activity).populateNativeAd((NativeBannerAd) ad);
        } else if (activity instanceof GalleryActivity) {
            ((GalleryActivity) activity).populateNativeAd((NativeBannerAd) ad);
        } else if (activity instanceof VideoActivity) {
            ((VideoActivity) activity).showNativeAd((NativeBannerAd) ad);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (activity instanceof SettingActivity) {
            // The settings and video screens use static helpers that take the activity, while the
            // gallery screen uses an instance method.
            SettingActivity.startBannerAd((SettingActivity) activity);
        } else if (activity instanceof GalleryActivity) {
            ((GalleryActivity) activity).loadBannerAd();
        } else if (activity instanceof VideoActivity) {
            VideoActivity.requestBannerAd((VideoActivity) activity);
        }
    }

    /**
     * Clicks and impressions need no handling here.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
