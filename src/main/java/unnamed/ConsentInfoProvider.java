/*
 * Fetches UMP's ConsentInformation once at construction; ConsentControllerImpl hands this same
 * object to its Task after each successful update.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The consent information of the app (UMP). */
public class ConsentInfoProvider {
    public final ConsentInformation information;

    public ConsentInfoProvider(Context context) {
        information = UserMessagingPlatform.getConsentInformation(context);
    }
}
