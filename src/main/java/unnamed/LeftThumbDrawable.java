/*
 * Ties the start-side thumb to a speed bar. The base drawable is built with true, and each report
 * makes the bar recompute its start time.
 */
package unnamed;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.speedbar.SpeedBar;

/** The arrow at the speed strip's start. */
public final class LeftThumbDrawable extends ThumbDrawable {
    public final SpeedBar bar;

    public LeftThumbDrawable(SpeedBar bar) {
        super(bar, true);
        this.bar = bar;
    }

    @Override
    public void report() {
        bar.updateStartTime();
    }
}
