package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the premium-helper SDK's settings list (the SDK is not served): one "contact
 * support" row built from SettingsArgs' e-mail (the VIP one for premium users); a tap writes an
 * e-mail to it.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean premium = AppPreferences.getInstance(requireContext()).isPremium();
        String email = requireArguments().getString(premium ? "support_email_vip" : "support_email");
        TextView row = new TextView(requireContext());
        row.setPadding(48, 36, 48, 36);
        row.setText("Contact support\n" + email);
        row.setTextColor(Color.WHITE);
        row.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))));
        return row;
    }
}
