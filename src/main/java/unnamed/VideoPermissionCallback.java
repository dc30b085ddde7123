/*
 * Fixes the permission name passed to StoragePermissionCallback; all of the behaviour lives in
 * that superclass.
 */
package unnamed;

import com.jalnorex.speedmotion.features.gallery.GalleryActivity;

/** The gallery's READ_MEDIA_VIDEO answer: StoragePermissionCallback for that permission. */
public final class VideoPermissionCallback extends StoragePermissionCallback {
    public VideoPermissionCallback(GalleryActivity activity, int kind) {
        super(activity, "android.permission.READ_MEDIA_VIDEO");
    }
}
