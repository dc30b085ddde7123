/*
 * Reports whether a permission is both recorded as denied and no longer offered a rationale.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.orhanobut.hawk.Hawk;

/**
 * A denied permission is stored in Hawk under its own name. It is blocked once the system no longer
 * shows a rationale for it either: a new request would not show a prompt, only Settings can grant it.
 */
public final class PermissionHelper {
    public static boolean isBlocked(Activity activity, String permission) {
        // Hawk returns the default false when nothing is stored under the permission's name, so a
        // permission never recorded is never blocked.
        return Hawk.get(permission, false) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
