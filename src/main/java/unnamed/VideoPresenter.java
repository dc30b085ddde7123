/*
 * loadVideos queries synchronously on the calling thread and pushes the result straight to view,
 * which must be set first.
 */
package unnamed;

import android.content.Context;

/** Presenter of the older video list screen: lists the videos of one folder. */
public class VideoPresenter {
    public VideoListener view;

    public void start() {
    }

    public void loadVideos(Context context, String folder) {
        view.showVideos(VideoUtils.queryVideos(context, folder));
    }
}
