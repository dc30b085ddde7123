package unnamed;

import android.content.Context;

/** VideoUtils under the names the older editor uses. */
public final class EditUtils {
    private EditUtils() {
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return VideoUtils.hasPermissions(context, permissions);
    }

    public static boolean isGranted(int[] grantResults) {
        return PermissionUtils.isGranted(grantResults);
    }

    public static String getProgressFilePath() {
        return VideoUtils.getProgressFilePath();
    }

    public static void flushLog() {
        VideoUtils.clearProgressFile();
    }

    public static String formatTime(int ms) {
        return VideoUtils.formatDuration(ms);
    }
}
