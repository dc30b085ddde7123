/*
 * Reads the width, height and rotation metadata and stores one boolean in the static
 * SpeedMotionApplication.isLandscape, where any later reader sees it; when several tasks run, the
 * last one to finish sets the value.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.jalnorex.speedmotion.SpeedMotionApplication;
import com.jalnorex.speedmotion.data.model.Video;

/**
 * Run on its own thread as a video goes to the editor: works out whether the video is landscape
 * (wider than high once its rotation is applied) for the editor's frame strip
 * (SpeedMotionApplication.isLandscape). The video is read through its Uri when target is a
 * Context, else from its path.
 */
public final class VideoTask implements Runnable {
    public final Object target;
    public final Video video;
    public final int kind;

    public VideoTask(Object target, Video video, int kind) {
        this.target = target;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public void run() {
        // try-with-resources closes the retriever even when reading fails.
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            if (target instanceof Context) {
                retriever.setDataSource((Context) target, video.uri);
            } else {
                retriever.setDataSource(video.path);
            }
            // A missing width or height makes parseInt throw, which lands in the catch and skips
            // the update.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A 90 or 270 degree rotation swaps the sides: e.g. stored 1920 x 1080 with rotation
            // 90 shows as 1080 x 1920, so the video is not landscape.
            boolean turned = "90".equals(rotation) || "270".equals(rotation);
            // A square frame counts as not landscape in either branch.
            SpeedMotionApplication.isLandscape = turned ? height > width : width > height;
        } catch (Exception e) {
            // An unreadable video leaves the flag as it was.
        }
    }
}
