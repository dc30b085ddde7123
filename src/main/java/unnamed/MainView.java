/*
 * Adds one action to BaseView: opening the gallery.
 */
package unnamed;

/** The home screen as its presenter sees it. */
public interface MainView extends BaseView {
    void openGallery();
}
