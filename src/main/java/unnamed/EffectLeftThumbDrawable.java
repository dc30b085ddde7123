/*
 * Passes true to ThumbDrawable for the start side; on report the bar recomputes its start time
 * through updateStartTime.
 */
package unnamed;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.effectbar.EffectBar;

/** The arrow at the effect strip's start. */
public final class EffectLeftThumbDrawable extends ThumbDrawable {
    public final EffectBar bar;

    public EffectLeftThumbDrawable(EffectBar bar) {
        super(bar, true);
        this.bar = bar;
    }

    @Override
    public void report() {
        bar.updateStartTime();
    }
}
