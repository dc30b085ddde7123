/*
 * The right-hand ThumbDrawable of a SpeedBar: the false flag puts it at the strip's far end, and
 * each drag makes the bar recompute its end time.
 */
package unnamed;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.speedbar.SpeedBar;

/** The arrow at the speed strip's end. */
public final class RightThumbDrawable extends ThumbDrawable {
    public final SpeedBar bar;

    public RightThumbDrawable(SpeedBar bar) {
        super(bar, false);
        this.bar = bar;
    }

    @Override
    public void report() {
        bar.updateEndTime();
    }
}
