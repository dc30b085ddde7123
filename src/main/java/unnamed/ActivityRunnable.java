/*
 * Holds the speed editor and a code; run picks the task by that code. Code 17 starts playing at
 * the editor's speed and schedules a follow-up task on seekHandler, while other codes do nothing.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;

/** Posted tasks of the speed editor; the code picks the task. */
public final class ActivityRunnable implements Runnable {
    public final EditActivity activity;
    public final int code;

    public ActivityRunnable(EditActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 17:
                // Playback has reached the speed range: play at the picked speed, and back at 1.0
                // once the range has played (outputDuration ms at that speed).
                activity.exoPlayer.setPlaybackParameters(new PlaybackParameters(activity.speed));
                // For example, with speed 2.0 and outputDuration 3000, playback runs at 2× for 3
                // seconds before ActivityTask kind 1 runs.
                activity.seekHandler.postDelayed(new ActivityTask(activity, 1), activity.outputDuration);
                break;
            default:
                break;
        }
    }
}
