/*
 * Queries a folder's videos on the calling thread and pushes the list to view, which must be set
 * first.
 */
package unnamed;

import android.content.Context;

/** Presenter of the studio: lists the saved videos of a folder. */
public class StudioPresenter {
    public StudioView view;

    public void loadVideos(Context context, String folder) {
        view.showVideos(VideoUtils.queryVideos(context, folder));
    }

    public void dispose() {
    }
}
