/*
 * Holds the fields for the render's sound track, and speedFilter turns one speed into an atempo
 * filter chain whose factors multiply to that speed.
 */
package unnamed;

import android.content.Context;

import com.jalnorex.speedmotion.data.model.Music;

import java.util.Locale;

/**
 * The render's sound track: DispatchRunnable (case 18) fills these fields and builds the FFmpeg
 * command into command; PresenterTask runs it.
 */
public class AudioCommandBuilder {
    public Context context;
    /**
     * −1 marks speed and times that have not been set yet.
     */
    public float speed = -1.0f;
    public float startSec = -1.0f;
    public float endSec = -1.0f;
    public String inputPath = "";
    public String outputPath = "";
    public boolean keepOriginalAudio;
    public Music music;
    /** How much the speed changes the length, in ms. */
    public long durationDelta;
    public String command = "";

    /** The filter that plays a cut part at the given speed, e.g. 2 gives ",asetpts=PTS-STARTPTS,atempo=2.0". */
    public String speedFilter(float speed) {
        // For example, speed 0.2 adds atempo=0.5 twice (leaving 0.8) and then atempo=0.8, since
        // 0.5 × 0.5 × 0.8 = 0.2.
        StringBuilder filter = new StringBuilder(",asetpts=PTS-STARTPTS");
        // One atempo step goes no lower than 0.5, so slower speeds chain several.
        while (speed < 0.5f) {
            filter.append(",atempo=0.5");
            speed /= 0.5f;
        }
        // A speed of 0.5 or more needs a single atempo step.
        return filter.append(String.format(Locale.US, ",atempo=%s", speed)).toString();
    }
}
