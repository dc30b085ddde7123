/*
 * Runs when the user comes back from the settings page. The ActivityResult itself is ignored, and
 * only the screen's current permission state decides what happens.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.savevideo.SaveVideoActivity;

/**
 * Back from the app's settings page, the screen checks its permission again. Kind 0: the gallery
 * still showing its enable-access panel shows its videos once access is granted. Kind 1: saved
 * videos loads its list once access is granted, else refreshes its enable-access panel.
 */
public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Cast to GalleryActivity for kind 0 and to SaveVideoActivity for kind 1. The wrong type for a
     * kind throws ClassCastException only when the result arrives.
     */
    public final Object target;
    /**
     * Only 0 and 1 are handled; any other value makes the callback do nothing.
     */
    public final int kind;

    public SettingsResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 0: {
                GalleryActivity activity = (GalleryActivity) target;
                // The visibility test restricts this to a gallery that was still asking for
                // access, so a gallery already showing is not rebuilt.
                if (activity.layoutEnableAccess.getVisibility() == View.VISIBLE && activity.hasImagePermission()) {
                    activity.showGallery();
                }
                return;
            }
            case 1: {
                SaveVideoActivity activity = (SaveVideoActivity) target;
                if (activity.hasStoragePermission()) {
                    activity.loadVideos();
                } else {
                    activity.showPermissionRequest();
                }
                return;
            }
        }
    }
}
