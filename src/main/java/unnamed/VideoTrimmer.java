/*
 * Builds one FFmpeg command from the fields and runs it synchronously on the calling thread; video
 * is re-encoded with libx264 and audio with AAC.
 */
package unnamed;

import android.content.Context;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.Locale;

/**
 * Cuts inputPath from startTime to endTime (seconds, as toTrimTime writes them; an empty endTime
 * runs to the end) into outputPath, sound included.
 */
public class VideoTrimmer {
    public Context context;
    public String inputPath;
    public String startTime = "0";
    public String endTime = "";
    public String outputPath;

    /** A trim time in ms as the seconds FFmpeg reads, e.g. 2500 gives "2.500"; 0 or less is none. */
    public static String toTrimTime(VideoTrimmer trimmer, int timeMs) {
        // Locale.US keeps the decimal dot FFmpeg expects, whatever the device language; the result
        // depends only on timeMs.
        return timeMs <= 0 ? "" : String.format(Locale.US, "%.3f", timeMs / 1000f);
    }

    /** Runs the cut; returns FFmpeg's return code. */
    public int trim() {
        // An empty start means the beginning; an empty end leaves out -to, so the cut runs to the
        // end of the input.
        String start = startTime.isEmpty() ? "0" : startTime;
        String end = endTime.isEmpty() ? "" : " -to " + endTime;
        // -ss placed after -i makes FFmpeg decode up to the start time rather than jump to a key
        // frame.
        return FFmpeg.execute("-y -i '" + inputPath + "' -ss " + start + end
                + " -c:v libx264 -preset ultrafast -pix_fmt yuv420p -c:a aac '" + outputPath + "'");
    }
}
