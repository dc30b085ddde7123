/*
 * View notified with the path of a renamed video.
 */
package unnamed;

/**
 * Told the renamed video's path.
 */
public interface RenameResultView extends MvpView {
    void onRenamed(String path);
}
