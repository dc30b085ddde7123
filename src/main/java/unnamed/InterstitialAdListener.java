/*
 * Connects the ad's lifecycle to the editor. Loading raises the activity's FacebookItemReturn
 * flag, and closing the ad calls EditActivity.openResult.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.jalnorex.speedmotion.features.edit.EditActivity;

/** The older editor's interstitial: once loaded it may be shown after a render; closing it opens the result. */
public final class InterstitialAdListener extends AdListener {
    public final EditActivity activity;

    public InterstitialAdListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // This listener only ever sets the flag to true; it never clears it.
        activity.FacebookItemReturn = true;
    }

    @Override
    public void onAdClosed() {
        EditActivity.openResult(activity);
    }
}
