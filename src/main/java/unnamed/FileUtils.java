/*
 * Each static method passes its arguments unchanged to one VideoUtils method and returns that
 * method's result, adding nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.jalnorex.speedmotion.data.model.Video;

/** VideoUtils under the names the older video list screen uses. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return VideoUtils.hasPermissions(context, permissions);
    }

    /**
     * getTempProgressPath and clearTempState both act on VideoUtils' progress file: one returns
     * its path, the other clears it.
     */
    public static String getTempProgressPath() {
        return VideoUtils.getProgressFilePath();
    }

    public static void clearTempState() {
        VideoUtils.clearProgressFile();
    }

    public static String buildOutputPath(String name, String dir) {
        return VideoUtils.buildOutputPath(name, dir);
    }

    /**
     * Returns VideoUtils.shouldScale's answer for the same width, height and landscape flag, as
     * is.
     */
    public static boolean shouldSkipScale(int width, int height, boolean landscape) {
        return VideoUtils.shouldScale(width, height, landscape);
    }

    /**
     * size is passed as text, not as a Size, and the Handler goes through untouched.
     */
    public static void convertVideo(String input, String size, String output, Handler handler) {
        VideoUtils.scaleVideo(input, size, output, handler);
    }

    public static Video createVideoFromPath(String path) {
        return VideoUtils.videoFromPath(path);
    }

    public static String formatDuration(long ms) {
        return VideoUtils.formatDuration(ms);
    }
}
