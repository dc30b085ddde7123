/*
 * Builds the older editor's FFmpeg command from the chosen speed and range and hands it to the
 * view as a Commands.Handler; nothing runs here. view must be set by the screen before render is
 * called.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

/** Presenter of the editor screens; the screen sets view in its attach hook. */
public class EditPresenter extends BasePresenter<EditView> {

    /** The speed editor renders in RenderActivity, so nothing is prepared here. */
    public void startRender() {
    }

    /** The older editor's view when its screen was created. */
    public EditView cachedView;

    public void detachView() {
        view = null;
    }

    /**
     * The older editor's render: the part [startMs, startMs + lengthMs] of the video at speed (above
     * 1: that many times faster; below 1: -speed times slower), without sound when muted, into a
     * new file of DCIM/SpeedMotion. FFmpeg writes its progress to VideoUtils.getProgressFilePath().
     * The screen gets the output path, then the job to run. trimmed only tells whether the part is
     * less than the whole video: the command is the same.
     */
    public void render(float speed, String path, int startMs, int lengthMs, boolean muted, boolean trimmed) {
        // factor is how many times faster the output plays. Speed 2 gives 2, and speed -2 gives -1
        // / -2 = 0.5.
        double factor = speed >= 1f ? speed : -1.0 / speed;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SpeedMotion");
        dir.mkdirs();
        String output = new File(dir, "SpeedMotion_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        StringBuilder audio = new StringBuilder();
        // FFmpeg's atempo filter takes 0.5 to 2, so the factor is split into a chain of steps
        // whose product is factor. For example, 4 becomes 2 then 2, 3 becomes 2 then 1.5, and 0.25
        // becomes 0.5 then 0.5.
        for (double f = factor; ; ) {
            double step = f > 2 ? 2 : f < 0.5 ? 0.5 : f;
            audio.append(audio.length() == 0 ? "" : ",").append(String.format(Locale.US, "atempo=%.4f", step));
            f /= step;
            // Stops once the remaining factor is 1 within rounding, so factor 1 gives the single
            // step atempo=1.0000.
            if (Math.abs(f - 1) < 1e-6) {
                break;
            }
        }
        // With -ss and -t before -i the input is cut, and setpts scales timestamps by 1 / factor.
        // For example, speed 2, startMs 1500 and lengthMs 4000 reads 1.5 s to 5.5 s and writes
        // about 2 s. Locale.US keeps the decimal point a dot.
        String command = String.format(Locale.US, "-y -ss %.3f -t %.3f -i '%s' -filter:v setpts=%.6f*PTS %s -progress '%s' '%s'",
                startMs / 1000.0, lengthMs / 1000.0, path, 1 / factor,
                muted ? "-an" : "-filter:a " + audio, VideoUtils.getProgressFilePath(), output);
        VideoUtils.clearProgressFile();
        // The screen gets the output path before the job, so it already knows the file when it
        // runs the command.
        view.setOutputPath(output);
        view.onCommandReady(new Commands.Handler(command, output));
    }
}
