/*
 * Finishes a VideoSeekBar's setup after its first layout. It lines the frame and play-position
 * views up with the speed bar's arrows and gives every strip the video length. It then places a
 * default speed selection, reports it to the seek bar's listener and finally puts back any stored
 * selection. All the state it changes lives on the seekBar passed in.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.speedbar.SpeedBar;

/**
 * One-shot layout listener. It waits for a layout pass so that widths and arrow offsets are real
 * before margins and the initial selection are set.
 */
public final class SeekBarDurationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoSeekBar seekBar;
    /**
     * The video length, handed unchanged to the position view and to every strip.
     */
    public final int maxDuration;

    @Override
    public final void onGlobalLayout() {
        // frameView and positionView get the same side margins as the arrow offsets, so both line
        // up with the speed bar arrows.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.seekBar.frameView.getLayoutParams();
        // getOffset returns the arrow's thumb width, so each margin is one arrow wide.
        params.leftMargin = this.seekBar.speedBar.getArrowLeft().getOffset();
        params.rightMargin = this.seekBar.speedBar.getArrowRight().getOffset();
        this.seekBar.frameView.requestLayout();
        VideoSeekBar bar = this.seekBar;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)bar.positionView.getLayoutParams();
        lp.leftMargin = bar.speedBar.getArrowLeft().getOffset();
        lp.rightMargin = bar.speedBar.getArrowRight().getOffset();
        bar.positionView.requestLayout();
        // Removed right after the first call, so the remaining setup runs once even if layout
        // happens again.
        this.seekBar.speedBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The other strips and the play line get the video's length too; the trim strip reports
        // its full range first, which fixes the time bar's end labels.
        bar.positionView.setMaxDuration(this.maxDuration);
        bar.trimBar.setMaxDuration(this.maxDuration);
        bar.trimBar.refresh();
        bar.effectBar.setMaxDuration(this.maxDuration);
        bar.speedBar.setMaxDuration(this.maxDuration);
        // Called after setMaxDuration so that both times are worked out against the new length.
        bar.speedBar.updateStartTime();
        bar.speedBar.updateEndTime();
        SpeedBar speedBar = bar.speedBar;
        // Default selection. With a width of 1000, the left arrow is moved to 500. The right arrow
        // goes 200 (20% of the width) past the selection's left edge.
        speedBar.leftArrow.moveTo(speedBar.getWidth() / (float)2, speedBar.rightArrow);
        // moveTo clamps, so the edge is read back from the arrow instead of being taken as 500.
        // With a 30-pixel arrow, the middle goes to 500 and the inner edge to 515.
        speedBar.selectionRect.left = speedBar.leftArrow.rect.right;
        // The right arrow's middle is aimed at the left edge plus 20% of the width. Its inner edge
        // lands half an arrow before that point unless clamped: 515 + 200 − 15 = 700.
        speedBar.rightArrow.moveTo(speedBar.selectionRect.left + 0.2F * (float)speedBar.getWidth(), speedBar.leftArrow);
        // Read back after the move, for the same clamping reason.
        speedBar.selectionRect.right = speedBar.rightArrow.rect.left;
        VideoSeekBar owner = speedBar.seekBar;
        // Edges are reported as fractions of the width. For example, a left edge of 520 on 1000
        // gives 0.52. A zero width makes these divisions give NaN or infinity.
        float ratio = speedBar.selectionRect.left / (float)speedBar.getWidth();
        // listener is used without a null check, so it must be set before the first layout; start
        // is always reported before end.
        owner.listener.onStartChanged(ratio);
        owner = speedBar.seekBar;
        ratio = speedBar.selectionRect.right / (float)speedBar.getWidth();
        owner.listener.onEndChanged(ratio);
        speedBar.invalidate();
        // A stored pair of 0 and 0 counts as no stored selection.
        float leftRatio = bar.dragStartX;
        float rightRatio = bar.dragEndX;
        // restore a previously stored selection
        if (leftRatio != 0.0F || rightRatio != 0.0F) {
            // selectionRect is set from the stored fractions, and the arrows' inner edges are put on
            // it, so the times they report match the selection that is drawn.
            SpeedBar target = bar.speedBar;
            // Stored fractions become pixels on the current width, so 0.52 on a 1000-pixel strip
            // gives 520.
            target.selectionRect.left = leftRatio * (float)target.getWidth();
            target.selectionRect.right = rightRatio * (float)target.getWidth();
            // Puts the left arrow's right edge on the selection's start and the right arrow's left
            // edge on its end. This skips dragTo, so nothing is clamped to limit or to the strip
            // ends, and nothing is reported until the two update calls below.
            target.leftArrow.bounds.offsetTo(target.selectionRect.left - target.leftArrow.thumbWidth(), 0.0F);
            target.rightArrow.bounds.offsetTo(target.selectionRect.right, 0.0F);
            // bounds was moved directly, so thumbRect has to be recomputed or the bitmap is drawn
            // at the old spot.
            target.leftArrow.placeThumbRect();
            target.rightArrow.placeThumbRect();
            target.updateStartTime();
            target.updateEndTime();
        }
    }

    /**
     * Only stores its arguments; all the work waits for onGlobalLayout.
     */
    public SeekBarDurationLayoutListener(VideoSeekBar seekBar, int maxDuration) {
        super();
        this.seekBar = seekBar;
        this.maxDuration = maxDuration;
    }
}
