/*
 * Routes the yes-or-no answer of a permission prompt on the saved-videos screen, chosen by kind.
 */
package unnamed;

import android.Manifest;

import androidx.activity.result.ActivityResultCallback;

import com.jalnorex.speedmotion.features.savevideo.SaveVideoActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Answer of a saved-videos permission prompt. Kind 1 (camera): granted starts recording; kind 2
 * (storage): granted loads the list. Refused stores a flag under the permission name; for storage
 * the enable-access panel shows again.
 */
public class StorageResultCallback implements ActivityResultCallback<Boolean> {
    public final SaveVideoActivity activity;
    public final int kind;

    public StorageResultCallback(Object target, int kind) {
        // The cast happens here, so a wrong target fails when the callback is created rather than
        // when the answer arrives.
        this.activity = (SaveVideoActivity) target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Every kind other than 1 takes the storage path, not only 2.
        if (kind == 1) {
            if (granted) {
                activity.recordVideo();
            } else {
                // A refused camera request only stores the flag; no panel is shown, unlike for
                // storage.
                Hawk.put(Manifest.permission.CAMERA, true);
            }
        } else if (granted) {
            activity.loadVideos();
        } else {
            Hawk.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
            activity.showPermissionRequest();
        }
    }
}
