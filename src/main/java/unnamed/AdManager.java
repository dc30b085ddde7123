/*
 * Shares the consent flow through static fields: a consent-info answer with status REQUIRED
 * creates the form and passes it to the controller to load. Resuming runs the same check.
 * Companion is a single instance whose pause does nothing.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/**
 * The ads' shared state: the older home's consent request (controller, task, form) and, for the
 * newer screens, the premium-helper ad manager (Companion), whose ads show nothing here.
 */
public class AdManager {
    /**
     * Static and shared by every screen, so it must be set before any answer with status REQUIRED
     * arrives.
     */
    public static ConsentControllerImpl consentController;
    public static ConsentControllerImpl.Task consentTask;
    public static ConsentFormImpl consentForm;

    /** Shows the consent form when the answer says consent is required. */
    public static void onConsentInfo(Activity activity, ConsentInformation info) {
        // Any other status leaves the form and the controller untouched.
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm = new ConsentFormImpl(activity);
            consentController.loadForm(consentForm);
        }
    }

    public static void onConsentResumed(Activity activity, ConsentInformation info) {
        onConsentInfo(activity, info);
    }

    /** Stand-in for the premium-helper SDK's ad manager: there is no ad to pause. */
    public static final class Companion {
        private static final Companion INSTANCE = new Companion();

        public static Companion getInstance() {
            return INSTANCE;
        }

        public void pause() {
        }
    }
}
