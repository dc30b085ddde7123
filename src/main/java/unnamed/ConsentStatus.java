/*
 * Gives Requirement.REQUIRED as a short name for UMP's REQUIRED privacy-options status, for
 * comparing against ConsentInformation's requirement.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;

/** The consent SDK's privacy-options requirement values. */
public final class ConsentStatus {
    private ConsentStatus() {
    }

    public static final class Requirement {
        public static final ConsentInformation.PrivacyOptionsRequirementStatus REQUIRED =
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;

        private Requirement() {
        }
    }
}
