/*
 * A single-method callback, so a lambda can serve as the listener.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

/** A tap on a studio video. */
public interface VideoItemListener {
    void onVideoItemClick(Video video);
}
