package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Whether the system would show a permission's rationale (the user declined it before). */
public final class PermissionRationale {
    private PermissionRationale() {
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
