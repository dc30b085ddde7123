/*
 * The four callbacks a row can raise; StudioView supplies defaults that forward each one to one of
 * its own screen methods.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

import java.util.List;

/** What the studio list's rows ask of the studio screen. */
public interface StudioActionListener {
    void onEditVideo(Video video);

    void onVideosChanged(List<Video> videos);

    void onVideoClicked(Video video);

    void onSelectVideo(Video video, int position);
}
