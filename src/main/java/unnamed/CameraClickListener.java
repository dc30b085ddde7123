/*
 * Closes the host's dialog before calling showEmpty on the host's view, which must be a
 * VideoListView or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

/**
 * The camera choice of the saved videos' "create new" dialog (kind 6): the dialog closes and the
 * screen records a video (VideoListView.showEmpty).
 */
public final class CameraClickListener implements View.OnClickListener {
    public final VideoListHost host;
    public final int kind;

    public CameraClickListener(VideoListHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        host.dialog.dismiss();
        ((VideoListView) host.view).showEmpty();
    }
}
