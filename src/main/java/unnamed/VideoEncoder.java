/*
 * Runs one render per start call on a new background thread, with a second thread polling FFmpeg's
 * progress file while the main command runs. The config is changed in place: a trim replaces
 * inputPath, and the effect and speed ranges are shifted and clamped to the trimmed timeline. Set
 * listener, config and trimmedInput before start. The cancelled flag is checked on every exit
 * path, so a cancelled render reports neither an error nor completion.
 */
package unnamed;

import android.util.Range;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Renders config into a silent video on its own thread, through FFmpeg: the trim (unless the input
 * is already trimmed), the effect over effectRange (1 Slide, 2 Zoom in), config.speed over
 * speedRange and 1.0 elsewhere, then the output size, frame rate, key-frame interval and bit rate.
 * It reports progress, then onRenderDone, or onError; after cancel it reports nothing.
 */
public class VideoEncoder {
    public EncoderListener listener;
    public EncodeConfig config;
    public boolean trimmedInput;
    /**
     * Written by cancel on the caller's thread and read on the encoding thread, hence volatile.
     */
    public volatile boolean cancelled;
    /**
     * True only while the main FFmpeg command runs; it keeps the progress thread looping and stops
     * it once cleared.
     */
    private volatile boolean encoding;

    public void start() {
        // Reset so an encoder reused after a cancel can run again.
        cancelled = false;
        new Thread(this::encode).start();
    }

    /** Stops the command that is running; the listener hears nothing more. */
    public void cancel() {
        cancelled = true;
        // Stops whichever FFmpeg command is running at the time, the trim or the main encode.
        FFmpeg.cancel();
    }

    private void encode() {
        EncodeConfig c = config;
        File dir = new File(c.outputPath).getParentFile();
        // A null totalRange means no trim: both ends become 0 and the trim step is skipped.
        int trimStart = c.totalRange == null ? 0 : c.totalRange.getLower();
        int trimEnd = c.totalRange == null ? 0 : c.totalRange.getUpper();
        // E.g. totalRange [1000, 4000] cuts the input to 1.000-4.000 s; with an end not past the
        // start, endTime stays empty and the cut runs to the end of the input.
        if (!trimmedInput && (trimStart > 0 || trimEnd > trimStart)) {
            VideoTrimmer trimmer = new VideoTrimmer();
            trimmer.inputPath = c.inputPath;
            trimmer.startTime = VideoTrimmer.toTrimTime(trimmer, trimStart);
            trimmer.endTime = trimEnd > trimStart ? VideoTrimmer.toTrimTime(trimmer, trimEnd) : "";
            trimmer.outputPath = new File(dir, "trim_video.mp4").getAbsolutePath();
            // A failed or cancelled trim ends the render here; succeeded has already told the
            // listener if it failed.
            if (!succeeded(trimmer.trim())) {
                return;
            }
            // Later steps read the trimmed copy instead of the original input.
            c.inputPath = trimmer.outputPath;
        }
        // From here on the times count from the start of the (trimmed) input.
        c.effectRange = shift(c.effectRange, trimStart);
        // Shifting floors at 0: with trimStart 1000, a speed range [500, 3000] becomes [0, 2000].
        c.speedRange = shift(c.speedRange, trimStart);
        // Probes the file actually encoded (the trim output, if one was made) and divides by 1000
        // to get the milliseconds the ranges use.
        long durationMs = MediaInfo.getDuration(c.inputPath) / 1000;
        // A cancel that arrived during the probe ends the render without a report.
        if (cancelled) {
            return;
        }
        if (durationMs <= 0) {
            listener.onError();
            return;
        }
        // The sound stage reads the speed range after this, so it too ends with the input.
        c.speedRange = new Range<>((int) Math.min(c.speedRange.getLower(), durationMs), (int) Math.min(c.speedRange.getUpper(), durationMs));
        double start = c.speedRange.getLower() / 1000.0;
        double end = c.speedRange.getUpper() / 1000.0;
        // Expected output length in microseconds: the untouched parts plus the sped part divided
        // by speed. E.g. a 6 s input with 1-3 s at 2x gives 6 - 2 + 2/2 = 5 s, so 5,000,000.
        long outputUs = (long) ((durationMs / 1000.0 - (end - start) + (end - start) / c.speed) * 1000000);
        // Rounded down to even numbers, which libx264 with yuv420p needs; e.g. 161 becomes 160.
        int width = c.size.getWidth() / 2 * 2;
        int height = c.size.getHeight() / 2 * 2;
        // The graph fixes the frame rate, applies the effect, splits the stream into three copies,
        // cuts them into before, during and after the speed range, retimes only the middle part by
        // dividing its timestamps by speed, joins the parts again and scales them to the even
        // output size.
        String filter = "[0:v]fps=" + c.frameRate + effectFilter(c, width, height)
                + ",split=3[a][b][c];[a]trim=0:" + num(start) + ",setpts=PTS-STARTPTS[v0];[b]trim=" + num(start) + ":" + num(end)
                + ",setpts=(PTS-STARTPTS)/" + num(c.speed) + "[v1];[c]trim=start=" + num(end) + ",setpts=PTS-STARTPTS[v2];"
                + "[v0][v1][v2]concat=n=3:v=1:a=0,scale=" + width + ":" + height + ",setsar=1[v]";
        File log = new File(dir, "encode_progress.log");
        // Deleted first so the progress thread cannot read lines left by an earlier render.
        log.delete();
        // Set before the progress thread starts; otherwise its loop would see false and exit at
        // once.
        encoding = true;
        new Thread(() -> reportProgress(log, outputUs)).start();
        // -an drops audio, so the output is silent; -g counts frames, e.g. 30 fps and an interval
        // of 2 give a key frame every 60 frames; -progress makes FFmpeg write key=value lines into
        // the log.
        int rc = FFmpeg.execute("-y -i '" + c.inputPath + "' -filter_complex \"" + filter + "\" -map [v] -an -r " + c.frameRate
                + " -g " + (c.frameRate * c.keyFrameInterval) + " -b:v " + c.bitRate
                + " -c:v libx264 -preset ultrafast -pix_fmt yuv420p -progress '" + log + "' '" + c.outputPath + "'");
        // Cleared as soon as the command returns, which ends the progress loop within about 100
        // ms.
        encoding = false;
        if (succeeded(rc)) {
            // Readings during the encode are capped at 99, so 100 is sent only here, just before
            // onRenderDone.
            listener.onProgress(100);
            listener.onRenderDone();
        }
    }

    /** The effect over the effect range, as a filter on the input frames (t in seconds). */
    private static String effectFilter(EncodeConfig c, int width, int height) {
        // The filter takes seconds with three decimals, e.g. 1500 ms becomes 1.500.
        String from = num(c.effectRange.getLower() / 1000.0);
        String to = num(c.effectRange.getUpper() / 1000.0);
        // Inside the range, the crop's x offset grows with the square of the time into each half
        // second, from 0 up to half of the doubled width; outside the range x is 0, which shows
        // the plain frame.
        if (c.effectType == 1) {
            // Slide: the picture slides out to the left, faster and faster, and comes back in from
            // the right, every half second.
            return ",split[s0][s1];[s0][s1]hstack,crop=iw/2:ih:'if(between(t," + from + "," + to + "),iw/2*pow(mod(t-" + from
                    + ",0.5)/0.5,2),0)':0";
        }
        // zoompan reads time as it, the input timestamp; outside the range the zoom stays 1, x and
        // y keep the zoomed window centred, and d=1 gives one output frame per input frame at the
        // output size.
        if (c.effectType == 2) {
            // Zoom in: the picture grows to 1.5x around its centre, every 0.3 s.
            return ",zoompan=z='if(between(it," + from + "," + to + "),1+0.5*mod(it-" + from + ",0.3)/0.3,1)'"
                    + ":x='iw/2-iw/zoom/2':y='ih/2-ih/zoom/2':d=1:s=" + width + "x" + height + ":fps=" + c.frameRate;
        }
        // Any other effectType adds no filter, so the graph goes straight from fps to split.
        return "";
    }

    /** Reads FFmpeg's progress file every 100 ms while encoding and reports the percent done. */
    private void reportProgress(File log, long outputUs) {
        // The whole file is read again on each pass, and the last out_time_ms line that is not N/A
        // wins.
        while (encoding) {
            try {
                long doneUs = 0;
                for (String line : Files.readAllLines(log.toPath())) {
                    // out_time_ms holds microseconds, the unit outputUs uses; the 12 characters
                    // skipped are the key and its equals sign.
                    if (line.startsWith("out_time_ms=") && !line.endsWith("N/A")) {
                        doneUs = Long.parseLong(line.substring(12).trim());
                    }
                }
                // Reports only while encoding and with a positive expected length, which avoids
                // dividing by zero; e.g. 2,500,000 of 5,000,000 gives 50, and any value is held to
                // 0-99.
                if (encoding && outputUs > 0) {
                    listener.onProgress((int) Math.max(0, Math.min(99, doneUs * 100 / outputUs)));
                }
                Thread.sleep(100);
            } catch (Exception e) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignored) {
                    // An interrupt during this back-off ends the polling thread.
                    return;
                }
            }
        }
    }

    /** True on success; on failure tells the listener, unless the render was cancelled. */
    private boolean succeeded(int rc) {
        // Cancellation takes priority over the return code, so a cancelled command never reaches
        // onError.
        if (cancelled) {
            return false;
        }
        if (rc != 0) {
            listener.onError();
            return false;
        }
        return true;
    }

    /**
     * Moves both ends earlier by 'by' milliseconds and floors them at 0; a range that lies wholly
     * before the trim becomes [0, 0].
     */
    private static Range<Integer> shift(Range<Integer> range, int by) {
        return new Range<>(Math.max(0, range.getLower() - by), Math.max(0, range.getUpper() - by));
    }

    private static String num(double value) {
        // Locale.US forces a dot as the decimal separator, which FFmpeg's syntax needs; e.g. 2.5
        // gives 2.500.
        return String.format(Locale.US, "%.3f", value);
    }
}
