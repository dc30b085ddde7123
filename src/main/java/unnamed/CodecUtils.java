/*
 * Places render files in a render folder under the app cache, and turns a file on disk into a
 * Video by probing it with MediaInfo and reading the probe text.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.jalnorex.speedmotion.data.model.Video;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Where the render writes its files, and the Video entry of a picked or recorded file. */
public class CodecUtils {
    /**
     * Matches the first WIDTHxHEIGHT after "Video:", each 2 to 5 digits. For example, "Video:
     * h264, yuv420p, 1920x1080 [SAR 1:1]" yields 1920 and 1080.
     */
    private static final Pattern VIDEO_SIZE = Pattern.compile("Video: .*?\\b(\\d{2,5})x(\\d{2,5})\\b");

    /** The app's working folder for render files (created on demand). */
    public static File getOutputDir(Context context) {
        File dir = new File(context.getCacheDir(), "render");
        // The mkdirs result is ignored, since it is false for an existing folder as well.
        dir.mkdirs();
        return dir;
    }

    /** The file a command's "-progress" output goes to. */
    public static String getLogPath(Context context) {
        return new File(getOutputDir(context), "progress.log").getAbsolutePath();
    }

    /** The Video for a file, or null when the file holds no readable video. */
    public static Video createVideo(String path, Uri uri) {
        File file = path == null ? null : new File(path);
        // A null path, a missing file and a folder all give null before any probing.
        if (file == null || !file.isFile()) {
            return null;
        }
        String info = MediaInfo.probe(path);
        Matcher size = VIDEO_SIZE.matcher(info);
        if (!size.find()) {
            return null;
        }
        Video video = new Video();
        video.path = path;
        video.uri = uri;
        video.title = file.getName();
        // Size is kept as the raw byte count in text, for example "1048576", not a formatted size.
        video.size = String.valueOf(file.length());
        video.date = file.lastModified();
        video.duration = MediaInfo.parseDuration(info) / 1000;
        // Any "Audio: " stream in the probe text marks the video as having sound.
        video.supportAudio = info.contains("Audio: ");
        // Landscape only when width is strictly greater than height, so a square 1080x1080 video
        // counts as portrait.
        video.landscaped = Integer.parseInt(size.group(1)) > Integer.parseInt(size.group(2));
        return video;
    }
}
