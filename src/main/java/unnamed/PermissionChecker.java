package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Whether the app holds a permission (0 when granted). */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
