/*
 * Builds the events logged for app-open ads. Show and impression carry no parameters, while the
 * paid event carries the ad unit id, the value and the currency.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** The analytics events of an app-open ad's show, impression and paid value. */
public final class AdEventFactory {
    private AdEventFactory() {
    }

    public static AnalyticsEvent showEvent() {
        return AnalyticsEvents.create("Ad_AppOpen_Show");
    }

    public static AnalyticsEvent impressionEvent() {
        return AnalyticsEvents.create("Ad_AppOpen_Impression");
    }

    public static AnalyticsEvent paidEvent(String adUnitId, AppOpenAd ad, AdValue value) {
        // The ad argument is not read; only the unit id and the value fill the bundle.
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        // The value is in millionths of the currency unit, so 12500 means 0.0125.
        params.putLong("value_micros", value.getValueMicros());
        params.putString("currency", value.getCurrencyCode());
        return new AnalyticsEvent("Ad_AppOpen_Paid", params);
    }
}
