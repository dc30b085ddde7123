/*
 * What the presenter and adapter call on the screen: a chosen video, a command to run, and the
 * list to show.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

import java.util.List;

/** The older video list screen as its presenter and adapter see it. */
public interface VideoListener {
    void onVideoSelected(Video video);

    void onCommandReady(VideoCommand command);

    void showVideos(List<Video> videos);
}
