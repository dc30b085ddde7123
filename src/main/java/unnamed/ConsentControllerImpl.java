/*
 * Starts a UMP consent-info update and returns a Task at once. The Task receives the provider's
 * ConsentInformation when the update succeeds. loadForm then leaves it to UMP whether a form is
 * shown over the form's activity, and the error callbacks of both calls are empty.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/** Asks UMP for the consent status and shows the consent form when one is required. */
public class ConsentControllerImpl {
    public final ConsentInfoProvider provider;
    public final Activity activity;

    public ConsentControllerImpl(ConsentInfoProvider provider, Activity activity) {
        this.provider = provider;
        this.activity = activity;
    }

    /** The pending answer of a consent-status request. */
    public static class Task {
        public interface Listener {
            void onConsentInfo(ConsentInformation info);
        }

        private ConsentInformation result;
        private Listener listener;

        /**
         * A listener added after completion is called at once with the stored result, so callers
         * need not race the update. Only one listener is kept, and adding another replaces it.
         */
        public void addListener(Listener listener) {
            this.listener = listener;
            if (result != null) {
                listener.onConsentInfo(result);
            }
        }

        void complete(ConsentInformation info) {
            // Stored before notifying, so a listener added later still receives it.
            result = info;
            if (listener != null) {
                listener.onConsentInfo(info);
            }
        }
    }

    public Task requestConsentInfo() {
        Task task = new Task();
        provider.information.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> task.complete(provider.information), error -> {
                });
        return task;
    }

    public void loadForm(ConsentFormImpl form) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(form.activity, error -> {
        });
    }
}
