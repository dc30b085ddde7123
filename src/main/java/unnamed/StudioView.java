/*
 * Each default method maps one row action onto a screen method. Edit opens from the event, a list
 * change updates the empty state, a click plays the video and select toggles the selection at that
 * position. Implementers write only the five screen methods.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

import java.util.List;

/**
 * The studio screen as its presenter sees it. It is also what its list's rows ask of it
 * (StudioActionListener), each request being one of its own calls.
 */
public interface StudioView extends StudioActionListener {
    void showVideos(List<Video> videos);

    void updateEmptyState(List<Video> videos);

    void openEditFromEvent(Video video);

    void toggleVideoSelection(Video video, int position);

    void playVideo(Video video);

    @Override
    default void onEditVideo(Video video) {
        openEditFromEvent(video);
    }

    @Override
    default void onVideosChanged(List<Video> videos) {
        updateEmptyState(videos);
    }

    @Override
    default void onVideoClicked(Video video) {
        playVideo(video);
    }

    @Override
    default void onSelectVideo(Video video, int position) {
        toggleVideoSelection(video, position);
    }
}
