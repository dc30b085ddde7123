/*
 * Keeps the context it is given. start does no work, so the screen's actions go straight through
 * its view.
 */
package unnamed;

import android.content.Context;

/** The home screen's presenter; the screen reaches openGallery through its view. */
public class MainPresenter extends BasePresenter<MainView> {
    public final Context context;

    public MainPresenter(Context context) {
        this.context = context;
    }

    /** The home has nothing to load. */
    public void start() {
    }
}
