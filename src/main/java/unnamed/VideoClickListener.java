/*
 * onVideoClick defaults to playVideo, so an implementer supplies only playVideo and
 * onVideoSelected.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

/** Taps on the older home's recent videos; a tap plays the video. */
public interface VideoClickListener {
    void playVideo(Video video);

    void onVideoSelected(Video video);

    default void onVideoClick(Video video) {
        playVideo(video);
    }
}
