/*
 * Every method has an empty default body, so an implementing screen overrides only the calls it
 * uses and the rest are silently ignored.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Video;

import java.util.List;

/**
 * The gallery screens GalleryPresenter reports to. Two screens implement it and each overrides the
 * calls it takes, so every call does nothing by default.
 */
public interface GalleryView extends MvpView, FolderListener {
    default void onVideoSelected(Video video) {
    }

    /**
     * Gives FolderListener's callback an empty default too, so implementers need not handle folder
     * picks.
     */
    @Override
    default void onFolderSelected(VideoFolder folder) {
    }

    default void onFoldersLoaded() {
    }

    default void onFolderAdded(VideoFolder folder) {
    }

    default void onVideoAdded(Video video) {
    }

    default void displayFolder(VideoFolder folder) {
    }

    default void hideLoading() {
    }

    default void onError() {
    }

    default void setVideoFolders(List<VideoFolder> folders) {
    }
}
