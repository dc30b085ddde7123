/*
 * Turns the SeekBar's progress into the edit activity's speedFactor on every change, whether or
 * not the user made it.
 */
package unnamed;

import android.widget.SeekBar;

import com.jalnorex.speedmotion.features.edit.EditActivity;

/**
 * The older editor's speed bar (0..50): 25 is 1x; each 5 steps above make it 1x faster (30 is 2x),
 * each 5 steps below 1x slower, given as a negative factor (20 is -2: half speed).
 */
public final class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditActivity activity;

    public SpeedSeekListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, 50 gives 1 + 25/5 = 6 and 0 gives −6. Values between the multiples of 5
        // give fractions: 27 gives 1.4 and 23 gives −1.4. Only the field is set here.
        activity.speedFactor = progress >= 25 ? 1 + (progress - 25) / 5f : -(1 + (25 - progress) / 5f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
