package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the premium-helper SDK's settings-screen arguments (the SDK is not served): it
 * keeps the two support e-mails; the SDK's other options are not used by the stand-in screen.
 */
public class SettingsArgs {
    public final String supportEmail;
    public final String supportEmailVip;

    public SettingsArgs(String supportEmail, String supportEmailVip, Object... options) {
        this.supportEmail = supportEmail;
        this.supportEmailVip = supportEmailVip;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("support_email", supportEmail);
        bundle.putString("support_email_vip", supportEmailVip);
        return bundle;
    }
}
