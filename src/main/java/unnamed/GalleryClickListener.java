/*
 * A click closes the host's dialog, then refreshes the host's list view.
 */
package unnamed;

import android.view.View;

/**
 * The gallery choice of the saved videos' "create new" dialog (kind 3): the dialog closes and the
 * screen opens the gallery (VideoListView.refresh).
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final VideoListHost host;
    public final int kind;

    public GalleryClickListener(VideoListHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // host.view must be a VideoListView; otherwise the cast that follows the dismiss throws
        // ClassCastException.
        host.dialog.dismiss();
        ((VideoListView) host.view).refresh();
    }
}
