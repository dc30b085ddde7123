/*
 * Resumes the enhance preview through the activity's playback toggle.
 */
package unnamed;

import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;

/**
 * Plays the enhance preview again from its trim start (kind 0), after a pass reached the trim end.
 */
public final class LoopRestartAction implements Runnable {
    public final EnhanceActivity activity;
    public final int kind;

    public LoopRestartAction(EnhanceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // togglePlayback is called only while the player exists and is not playing, so a late or
        // repeated run does nothing.
        if (activity.player != null && !activity.player.isPlaying()) {
            activity.togglePlayback();
        }
    }
}
