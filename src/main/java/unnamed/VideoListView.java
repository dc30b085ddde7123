/*
 * MVP view contract for a video list: it can show, append or remove videos, show an empty state
 * and refresh, and it handles clicks, long clicks and page changes by position.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

import java.util.List;

public interface VideoListView extends MvpView {
    void showVideos(List<Video> listVideos);

    void showEmpty();

    void addVideos(List<Video> listVideos);

    void onVideoClicked(Video video, int position, boolean openGallary);

    void onVideoLongClicked(Video video, int position);

    void onPageChanged(int position);

    void removeVideo(Video video);

    void refresh();
}
