/*
 * The single callback through which AdHelper hands the older home its list of saved videos.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

import java.util.List;

/** The older home as its presenter (AdHelper) sees it. */
public interface ActivityView {
    void showVideoList(List<Video> videos);
}
