/*
 * Carries the activity that ConsentControllerImpl.loadForm shows the consent form over.
 */
package unnamed;

import android.app.Activity;

/** A consent form to show over an activity. */
public class ConsentFormImpl {
    public final Activity activity;

    public ConsentFormImpl(Activity activity) {
        this.activity = activity;
    }
}
