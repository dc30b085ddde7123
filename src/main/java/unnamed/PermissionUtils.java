/*
 * Static permission checks: whether a permission is blocked, whether all permissions in a list are
 * held, and whether a request's results are all grants.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks of the screens.
 */
public final class PermissionUtils {

    /**
     * True once the permission is blocked (see PermissionHelper.isBlocked): only the app's settings
     * page can grant it.
     */
    public static boolean isGranted(Context context, String permission) {
        // The context is cast to Activity, so passing any other context throws.
        return PermissionHelper.isBlocked((Activity) context, permission);
    }

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array passes the loop and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when every result of a permission request is a grant. */
    public static boolean isGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // Results are empty when the request was cancelled, and an empty array returns false
        // rather than counting as all granted.
        return grantResults.length > 0;
    }
}
