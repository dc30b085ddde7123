package unnamed;

import com.google.android.ump.ConsentForm;

public interface ConsentFormLoadListener {
    /**
     * Called with the loaded form.
     */
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
