/*
 * Bridges UriPathResolver to the gallery: on success it fills in the video's path and passes that
 * same Video object to presenter.view; on failure it only reports the error.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

/** The picked video's file path: stored on the video, which then goes to the screen. */
public final class VideoPathCallback implements UriPathResolver.Callback {
    public final GalleryPresenter presenter;
    public final Video video;

    public VideoPathCallback(GalleryPresenter presenter, Video video) {
        this.presenter = presenter;
        this.video = video;
    }

    @Override
    public void onResolved(String path) {
        // The path is set before the view sees the video, so the screen gets it filled in.
        video.path = path;
        presenter.view.onVideoSelected(video);
    }

    @Override
    public void onError() {
        presenter.view.onError();
    }
}
