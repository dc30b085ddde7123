/*
 * Runs VideoTask with the gallery screen's selectedVideo and this task's kind; the video is read
 * when run executes, not when the task is built.
 */
package unnamed;

import com.jalnorex.speedmotion.features.gallery.GalleryActivity;

/** Kind 20: VideoTask's orientation check for the video picked in the gallery, read by its Uri. */
public final class BackgroundTask implements Runnable {
    public final GalleryActivity activity;
    public final int kind;

    public BackgroundTask(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        new VideoTask(activity, activity.selectedVideo, kind).run();
    }
}
