/*
 * Moves a view to an absolute y with a timed animation. On every animation frame,
 * OverlayUpdateListener is called with both views.
 */
package unnamed;

import android.view.View;

/** Slides the folder list to a y position, moving its overlay along. */
public final class FolderAnimator {
    public static void slideTo(View list, View overlay, int y, long duration) {
        list.animate().y(y).setDuration(duration).setUpdateListener(new OverlayUpdateListener(list, overlay)).start();
    }
}
