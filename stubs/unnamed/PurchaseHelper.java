package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zipoapps.premiumhelper.PremiumHelper;

/**
 * Stand-in for the premium-helper SDK's paywall (the SDK is not served): opens the app's own
 * paywall screen, named at set-up.
 */
public class PurchaseHelper {
    public static final PurchaseHelper instance = new PurchaseHelper();

    public void showPaywall(Activity activity, String source, int theme) {
        activity.startActivity(new Intent(activity, PremiumHelper.paywallActivityClass));
    }
}
