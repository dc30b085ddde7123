/*
 * Creates one AppLovin ad view from the given SDK, ad size and context when it is constructed, and
 * keeps it in a final field.
 */
package unnamed;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Holds an AppLovin ad view.
 */
public final class AdViewHolder {
    public final AppLovinAdView adView;

    public AdViewHolder(AppLovinSdk appLovinSdk, AppLovinAdSize appLovinAdSize, Context context) {
        adView = new AppLovinAdView(appLovinSdk, appLovinAdSize, context);
    }
}
