/*
 * Holds command objects that each carry one Video and, when executed with a VideoActivity, hand
 * that video to it. The class itself cannot be created.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.video.VideoActivity;

/** The jobs of the older video list screen. */
public final class VideoCommands {
    private VideoCommands() {
    }

    /** Converts a video (scaled when needed) and opens it in the editor. */
    public static final class ConvertCommand implements VideoCommand {
        public final Video video;

        public ConvertCommand(Video video) {
            this.video = video;
        }

        /**
         * All the work happens in VideoActivity.processVideo, called with the stored video.
         */
        public void execute(VideoActivity activity) {
            activity.processVideo(video);
        }
    }
}
