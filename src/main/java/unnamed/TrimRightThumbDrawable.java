/*
 * The right-hand ThumbDrawable of a TrimBar: the false flag puts it at the strip's end, and each
 * drag makes the bar recompute its end time.
 */
package unnamed;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.trimbar.TrimBar;

/** The arrow at the trim strip's end. */
public final class TrimRightThumbDrawable extends ThumbDrawable {
    public final TrimBar bar;

    public TrimRightThumbDrawable(TrimBar bar) {
        super(bar, false);
        this.bar = bar;
    }

    @Override
    public void report() {
        bar.updateEndTime();
    }
}
