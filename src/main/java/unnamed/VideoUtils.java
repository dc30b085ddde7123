/*
 * Static helpers with no shared state beyond the files they touch: metadata reads, MediaStore
 * queries and FFmpeg scaling on a background thread. The progress file path is built afresh on
 * each call, and the Movies/SpeedMotion folder is created when missing, so scaleVideo and
 * clearProgressFile always use the same file. The methods near the end only forward to the earlier
 * ones under other names.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Size;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.jalnorex.speedmotion.data.model.Video;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Facts about a video file; the older screens' file, permission and scaling helpers. */
public final class VideoUtils {
    private VideoUtils() {
    }

    /** The frame size the file declares; 0 x 0 when it cannot be read. */
    public static Size getVideoSize(String path) {
        // Created outside the try so that finally can always release it.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A missing key gives null, and parseInt then throws NumberFormatException, a
            // RuntimeException, so the result is 0 x 0; an unreadable path ends the same way.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return new Size(width, height);
        } catch (RuntimeException e) {
            return new Size(0, 0);
        } finally {
            try {
                // release may throw too; it is swallowed so it cannot replace the size already
                // returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionUtils.hasPermissions(context, permissions);
    }

    /** The file FFmpeg writes its "-progress" key=value lines to (out_time_ms, progress=end). */
    public static String getProgressFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies/SpeedMotion");
        dir.mkdirs();
        return new File(dir, "progress.txt").getAbsolutePath();
    }

    /** Empties the progress file, so the next reading holds only newer lines. */
    public static void clearProgressFile() {
        try {
            // A FileOutputStream opened without append cuts the file to zero bytes and creates it
            // when absent; I/O failures are ignored.
            new FileOutputStream(getProgressFilePath()).close();
        } catch (IOException ignored) {
        }
    }

    /** The path of file name in folder dir (relative to the external storage), the folder created. */
    public static String buildOutputPath(String name, String dir) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        // E.g. name out.mp4 and dir DCIM/SpeedMotion give the external storage path followed by
        // DCIM/SpeedMotion/out.mp4.
        return new File(folder, name).getAbsolutePath();
    }

    /** True when the editor takes the video as it is: not larger than 1080 x 1920 (1920 x 1080 lying). */
    public static boolean shouldScale(int width, int height, boolean landscape) {
        // The limits swap with orientation: 1920 x 1080 passes with landscape true but fails with
        // false, because portrait allows a width of at most 1080.
        return landscape ? width <= 1920 && height <= 1080 : width <= 1080 && height <= 1920;
    }

    /**
     * Scales the video to fit size ("W:H", aspect kept) into output on a background thread through
     * FFmpeg, which writes its progress to getProgressFilePath(). The handler gets arg1 1 at the
     * start, then 0 on success or 2 on failure (obj: FFmpeg's output).
     */
    public static void scaleVideo(String input, String size, String output, Handler handler) {
        // Both messages are sent from the new thread and reach the handler through its own Looper;
        // what is always 0, and arg1 carries the state.
        new Thread(() -> {
            handler.sendMessage(Message.obtain(handler, 0, 1, 0));
            // force_original_aspect_ratio=decrease shrinks the video to fit inside size, and
            // force_divisible_by=2 keeps both sides even; e.g. a 3840 x 2160 video into 1080:1920
            // is limited by its width and comes out 1080 wide.
            int rc = FFmpeg.execute("-y -i '" + input + "' -vf scale=" + size
                    + ":force_original_aspect_ratio=decrease:force_divisible_by=2 -progress '"
                    + getProgressFilePath() + "' '" + output + "'");
            // Sent after FFmpeg returns: arg1 is 0 for RETURN_CODE_SUCCESS and 2 otherwise, with
            // the command output attached either way.
            handler.sendMessage(Message.obtain(handler, 0, rc == Config.RETURN_CODE_SUCCESS ? 0 : 2, 0,
                    Config.getLastCommandOutput()));
        }).start();
    }

    /** The Video of a file, or null when it holds no readable video. */
    public static Video videoFromPath(String path) {
        return CodecUtils.createVideo(path, null);
    }

    /** The Video behind a content or file Uri, or null. */
    public static Video fromUri(Context context, Uri uri) {
        // A one-element array lets the anonymous callback hand the path out; this works because
        // resolve calls back before it returns.
        String[] path = new String[1];
        UriPathResolver.resolve(context, uri, new UriPathResolver.Callback() {
            @Override
            public void onResolved(String resolved) {
                path[0] = resolved;
            }

            @Override
            public void onError() {
            }
        });
        // Without a path no Video is created and null is returned; otherwise the original Uri is
        // kept alongside the path.
        return path[0] == null ? null : CodecUtils.createVideo(path[0], uri);
    }

    /** "m:ss" of a duration in milliseconds, e.g. 75000 gives "1:15". */
    public static String formatDuration(long ms) {
        // Only whole seconds are kept: 75999 ms still gives 1:15, and 3,600,000 gives 60:00
        // because hours are not split out.
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The videos in MediaStore whose folder is named folder, newest first; files that are gone or
     * under 1 KB are skipped.
     */
    public static List<Video> queryVideos(Context context, String folder) {
        List<Video> videos = new ArrayList<>();
        // The column order fixes the cursor indexes used below: 0 name, 1 _data, 2 duration, 3
        // _size, 4 date_added, 5 _id.
        String[] projection = {"_display_name", "_data", "duration", "_size", "date_added", "_id"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                "_data like ?", new String[]{"%/" + folder + "/%"}, "date_added DESC");
        // A null cursor gives an empty list rather than null.
        if (cursor == null) {
            return videos;
        }
        while (cursor.moveToNext()) {
            File file = new File(cursor.getString(1));
            // Existence and size come from the file system, not from MediaStore, so rows whose
            // files are gone are dropped, as are files under 1024 bytes.
            if (!file.exists() || file.length() < 1024 || !folder.equals(file.getParentFile().getName())) {
                continue;
            }
            Video video = new Video();
            video.title = cursor.getString(0);
            video.path = file.getAbsolutePath();
            video.duration = cursor.getLong(2);
            // _size is kept as the provider's string.
            video.size = cursor.getString(3);
            video.date = cursor.getLong(4);
            // Audio support is set to true for every row without checking the file.
            video.supportAudio = true;
            // The content Uri is rebuilt from _id; VideoListHost deletes videos by this uri.
            video.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(5));
            videos.add(video);
        }
        cursor.close();
        return videos;
    }

    // The same helpers under the names the studio uses.

    public static void refreshState() {
        // Same as clearProgressFile: it only empties the progress file.
        clearProgressFile();
    }

    public static String getLogFilePath() {
        return getProgressFilePath();
    }

    public static String createOutputPath(String name, String dir) {
        return buildOutputPath(name, dir);
    }

    /**
     * Returns shouldScale's result, which is true when the size needs no scaling.
     */
    public static boolean isSizeSupported(int width, int height, boolean landscape) {
        return shouldScale(width, height, landscape);
    }

    public static Video getVideoFromPath(String path) {
        return videoFromPath(path);
    }

    public static Video getVideoFromUri(Context context, Uri uri) {
        return fromUri(context, uri);
    }
}
