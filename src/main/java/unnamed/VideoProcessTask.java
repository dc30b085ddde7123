/*
 * Wraps a VideoTask built from the same arguments and delegates run to it, so both classes behave
 * the same.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

/** The home's background task for a picked video: the same work as VideoTask. */
public final class VideoProcessTask implements Runnable {
    public final VideoTask task;

    public VideoProcessTask(Object target, Video video, int kind) {
        task = new VideoTask(target, video, kind);
    }

    @Override
    public void run() {
        task.run();
    }
}
