package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.orhanobut.hawk.Hawk;

/**
 * The gallery's READ_MEDIA_VIDEO answer: granted shows the gallery; denied is stored under the
 * permission's name (see PermissionHelper) and the enable-access panel shows.
 */
public final class VideoPermissionCallback implements ActivityResultCallback<Boolean> {
    public final GalleryActivity activity;
    public final int kind;

    public VideoPermissionCallback(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted) {
            activity.showGallery();
        } else {
            Hawk.put("android.permission.READ_MEDIA_VIDEO", true);
            activity.showPermissionRequest();
        }
    }
}
