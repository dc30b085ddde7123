/*
 * Ties the end-side thumb to an effect bar. The base drawable is built with false, and each report
 * makes the bar recompute its end time.
 */
package unnamed;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.effectbar.EffectBar;

/** The arrow at the effect strip's end. */
public final class EffectRightThumbDrawable extends ThumbDrawable {
    public final EffectBar bar;

    public EffectRightThumbDrawable(EffectBar bar) {
        super(bar, false);
        this.bar = bar;
    }

    @Override
    public void report() {
        bar.updateEndTime();
    }
}
