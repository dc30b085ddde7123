package unnamed;

import com.zipoapps.premiumhelper.PremiumHelper;

/**
 * Stand-in for the premium-helper SDK's ads manager (the SDK is not served): ads count as removed
 * when the app's one premium store says so; there are no ads to reload.
 */
public class AdsManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final AdsManager INSTANCE = new AdsManager();

        public AdsManager getInstance() {
            return INSTANCE;
        }
    }

    public boolean isAdsRemoved() {
        return AppPreferences.getInstance(PremiumHelper.application).isPremium();
    }

    public void reload() {
    }
}
