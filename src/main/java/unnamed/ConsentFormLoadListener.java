package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormLoadListener {
    /**
     * Called with the loaded form, which the annotation marks as non-null.
     */
    void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}
