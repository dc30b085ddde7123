/*
 * The left-hand ThumbDrawable of a TrimBar: the true flag puts it at the strip's start, and each
 * drag makes the bar recompute its start time.
 */
package unnamed;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.trimbar.TrimBar;

/** The arrow at the trim strip's start. */
public final class TrimLeftThumbDrawable extends ThumbDrawable {
    public final TrimBar bar;

    public TrimLeftThumbDrawable(TrimBar bar) {
        super(bar, true);
        this.bar = bar;
    }

    @Override
    public void report() {
        bar.updateStartTime();
    }
}
