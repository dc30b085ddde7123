/*
 * Runs FFmpeg on a file with no output and scans what it prints for the Duration line.
 */
package unnamed;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads a media file's facts from what FFmpeg prints about it. */
public class MediaInfo {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+)\\.(\\d+)");

    /** Duration of the file in microseconds; 0 when it cannot be read. */
    public static long getDuration(String path) {
        return parseDuration(probe(path));
    }

    /** FFmpeg's description of the file's format and streams. */
    static synchronized String probe(String path) {
        FFmpeg.execute("-hide_banner -i '" + path + "'");
        // All FFmpeg runs share the last-command output, and synchronized keeps a second probe
        // from running between this execute and this read.
        return Config.getLastCommandOutput();
    }

    static long parseDuration(String info) {
        Matcher m = DURATION.matcher(info);
        if (!m.find()) {
            return 0;
        }
        // "Duration: 00:01:02.50" gives 0*3600 + 1*60 + 2 + 0.50 = 62.5 s, which becomes 62500000
        // microseconds.
        double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Integer.parseInt(m.group(3)) + Double.parseDouble("0." + m.group(4));
        return Math.round(seconds * 1000000);
    }
}
