/*
 * Opens the licence link, taken from the string resources, in whatever app handles ACTION_VIEW.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;

/**
 * The licence link in the licence dialog of a bundled track (kind 2): opens the licence page.
 */
public final class LicenseLinkClickListener implements View.OnClickListener {
    public final EnhancePresenter presenter;
    public final int kind;

    public LicenseLinkClickListener(EnhancePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The link is read at click time, so it follows the resources of the current
        // configuration.
        presenter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(presenter.context.getString(R.string.music_license_link))));
    }
}
