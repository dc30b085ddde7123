package unnamed;

import android.Manifest;

import androidx.activity.result.ActivityResultCallback;

import com.jalnorex.speedmotion.features.savevideo.SaveVideoActivity;
import com.orhanobut.hawk.Hawk;

/**
 * Answer of the camera permission prompt. Kind 1 (saved videos): granted starts recording;
 * refused stores a flag under the permission name.
 */
public final class MediaResultCallback implements ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;

    public MediaResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        SaveVideoActivity activity = (SaveVideoActivity) target;
        if (granted) {
            activity.recordVideo();
        } else {
            Hawk.put(Manifest.permission.CAMERA, true);
        }
    }
}
