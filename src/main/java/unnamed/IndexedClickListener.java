/*
 * Replays a record-button tap: a click on the camera tile is forwarded to the gallery activity's
 * own click handler.
 */
package unnamed;

import android.view.View;

import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.gallery.GalleryVideoAdapter;

/** Kind 6: the gallery's camera tile, which does what the screen's record button does. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // target must be a CameraHolder whose item view sits in a GalleryActivity; otherwise a
        // cast throws.
        GalleryVideoAdapter.CameraHolder holder = (GalleryVideoAdapter.CameraHolder) target;
        GalleryActivity activity = (GalleryActivity) holder.itemView.getContext();
        // Passing txtCreateNew as the clicked view makes the activity take the same branch as a
        // tap on that button.
        activity.onClick(activity.txtCreateNew);
    }
}
