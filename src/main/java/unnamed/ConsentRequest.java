/*
 * A shared dismiss listener that ignores the form error it receives and does nothing.
 */
package unnamed;

import com.google.android.ump.ConsentForm;

/** The privacy-options form's dismiss listener: nothing to do once it closes. */
public final class ConsentRequest {
    public static final ConsentForm.OnConsentFormDismissedListener DEFAULT = formError -> { };

    private ConsentRequest() {
    }
}
