/*
 * Presenter for the render screen. It clamps the segment ranges, joins the rendered video and
 * sound track into the output file with FFmpeg, and cancels the work in progress.
 */
package unnamed;

import android.app.Activity;
import android.util.Range;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.jalnorex.speedmotion.features.render.RenderActivity;

import java.io.File;

/** The render screen's presenter: its render ranges, the last render stage, and cancel. */
public class RenderPresenter extends BasePresenter<RenderView> {
    public Activity activity;

    /**
     * The part of from..to that lies inside range. An upper bound not above the lower one (no trim
     * end) leaves the end open; a span outside the range collapses to an empty one.
     */
    public Range<Integer> clampRange(Range<Integer> range, int from, int to) {
        int lower = range.getLower();
        // An upper bound not above the lower one means no trim end. For example, range [100,100]
        // becomes 100 to MAX_VALUE.
        int upper = range.getUpper() > lower ? range.getUpper() : Integer.MAX_VALUE;
        int start = Math.max(lower, Math.min(from, upper));
        // For range [100,500], a from of 50 and a to of 600 give [100,500]. A from of 700 gives
        // [500,500], which is empty.
        return new Range<>(start, Math.max(start, Math.min(to, upper)));
    }

    /**
     * Joins the rendered video and its sound track (none when audioPath is empty) into the
     * screen's output file, which appears only once it is complete. A failure reports onError.
     */
    public void finishStages(String videoPath, String audioPath) {
        RenderActivity screen = (RenderActivity) view;
        File output = new File(screen.outputPath);
        // The output is written to a part_ file first and renamed only on success.
        File part = new File(output.getParentFile(), "part_" + output.getName());
        String audio = audioPath.isEmpty() ? "" : " -i '" + audioPath + "'";
        String audioMap = audioPath.isEmpty() ? "" : " -map 1:a";
        // The video stream comes from input 0 and the audio from input 1, both copied without
        // re-encoding; -shortest cuts the output at the shorter stream.
        int rc = FFmpeg.execute("-y -i '" + videoPath + "'" + audio + " -map 0:v" + audioMap + " -c copy -shortest '" + part + "'");
        // A failed rename counts as an error just like a failed command.
        if (rc == Config.RETURN_CODE_SUCCESS && part.renameTo(output)) {
            return;
        }
        // A cancelled command is not reported as an error.
        if (rc != Config.RETURN_CODE_CANCEL) {
            screen.onError();
        }
    }

    /** Drops the pending stages and stops the command that is running. */
    public void cancel() {
        disposables.clear();
        // A running VideoEncoder is stopped through its own cancel, and otherwise the FFmpeg
        // command is cancelled.
        VideoEncoder encoder = ((RenderActivity) view).encoder;
        if (encoder != null) {
            encoder.cancel();
        } else {
            FFmpeg.cancel();
        }
    }
}
