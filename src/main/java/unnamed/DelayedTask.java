/*
 * Sets the enhance preview's player back to normal speed with the one-argument PlaybackParameters.
 * kind is stored but not checked, so every instance does this.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;

/**
 * Ends the enhance preview's speed segment (kind 1): playback speed back to 1.0.
 */
public final class DelayedTask implements Runnable {
    public final EnhanceActivity activity;
    public final int kind;

    public DelayedTask(EnhanceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.player.setPlaybackParameters(new PlaybackParameters(1.0f));
    }
}
