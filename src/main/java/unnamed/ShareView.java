/*
 * Its default onRenamed connects RenameResultView's callback to setVideoPath, so implementers need
 * not override it.
 */
package unnamed;

/**
 * The share screen as its dialog controller sees it. A rename shows the new path
 * (onRenamed is setVideoPath).
 */
public interface ShareView extends RenameResultView {
    void setVideoPath(String path);

    void closeScreen();

    void notifyPresenter();

    @Override
    default void onRenamed(String path) {
        setVideoPath(path);
    }
}
