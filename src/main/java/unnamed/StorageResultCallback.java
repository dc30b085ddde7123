package unnamed;

import android.Manifest;

import androidx.activity.result.ActivityResultCallback;

import com.jalnorex.speedmotion.features.savevideo.SaveVideoActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Answer of the storage permission prompt. Kind 2 (saved videos): granted loads the list; refused
 * stores a flag under the permission name and shows the enable-access panel again.
 */
public final class StorageResultCallback implements ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;

    public StorageResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        SaveVideoActivity activity = (SaveVideoActivity) target;
        if (granted) {
            activity.loadVideos();
        } else {
            Hawk.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            activity.showPermissionRequest();
        }
    }
}
