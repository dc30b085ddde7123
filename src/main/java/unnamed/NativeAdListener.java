/*
 * AdMob listener for the native ad on the home screen.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.jalnorex.speedmotion.features.view.MainActivity;

/** The older home's AdMob native ad (activity_main2): the ad area is hidden when none loads. */
public final class NativeAdListener extends AdListener {
    public final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only failure is handled. The area is removed from the layout, and a loaded ad leaves it
        // as it was.
        activity.layoutAds.setVisibility(View.GONE);
    }
}
