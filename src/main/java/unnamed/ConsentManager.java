/*
 * Keeps UMP's ConsentInformation for the given context. instance is a shared static slot that this
 * class never fills itself, so whoever creates the manager must set it.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** Holds the consent SDK's information for the screens that offer the privacy options. */
public class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }
}
