/*
 * The result callback for a single-permission request on the gallery screen.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.orhanobut.hawk.Hawk;

/**
 * The gallery's storage answer (below API 33): granted shows the gallery; denied is stored under
 * the permission's name (see PermissionHelper) and the enable-access panel shows.
 */
public class StoragePermissionCallback implements ActivityResultCallback<Boolean> {
    public final GalleryActivity activity;
    /**
     * The Hawk key for the refusal flag; the public constructor always sets it to
     * WRITE_EXTERNAL_STORAGE.
     */
    public final String permission;

    public StoragePermissionCallback(GalleryActivity activity, int kind) {
        this(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    StoragePermissionCallback(GalleryActivity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // granted is a boxed Boolean that is unboxed here, so a null answer throws.
        if (granted) {
            activity.showGallery();
        } else {
            // Writes true under the permission name, replacing any earlier value.
            Hawk.put(permission, true);
            activity.showPermissionRequest();
        }
    }
}
