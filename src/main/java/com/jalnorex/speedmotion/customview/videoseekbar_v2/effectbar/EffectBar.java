/*
 * Shows a draggable in/out range for an effect on a video seek bar and turns the thumb positions
 * into times. On press, a touch picks the thumb under the finger. On drag, it moves that thumb and
 * the matching edge of selectionRect, then redraws; onDraw paints the selection and, when arrows
 * are visible, its border and both thumb bitmaps. updateStartTime and updateEndTime map thumb
 * edges to a time within maxDuration and push it to the owning seek bar's time bar and listener.
 * This class assigns neither the thumbs, selectionRect nor the paints, so they must be set before
 * drawing, touch or a setMaxDuration call that sets limits.
 */
package com.jalnorex.speedmotion.customview.videoseekbar_v2.effectbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;

import unnamed.AnalyticsEvent;
import unnamed.EffectBarLayoutListener;
import unnamed.EffectLeftThumbDrawable;
import unnamed.EffectRightThumbDrawable;
import unnamed.Analytics;

public class EffectBar extends View {
    public EffectLeftThumbDrawable leftArrow;
    public EffectRightThumbDrawable rightArrow;
    public VideoSeekBar seekBar;
    public int baseDuration = 1000;
    public int maxDuration = 0;
    public RectF selectionRect;
    public Paint selectionPaint;
    public Paint borderPaint;
    // 0 = left arrow dragged, 1 = right arrow dragged, -1 = none
    public int activeArrow = -1;
    public boolean arrowsVisible = true;

    public EffectBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public EffectBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Builds the bar for a VideoSeekBar owner and registers an EffectBarLayoutListener, given this
     * bar, to run on every global layout pass of the view tree.
     */
    public EffectBar(VideoSeekBar videoSeekBar) {
        super(videoSeekBar.getContext());
        this.seekBar = videoSeekBar;

        this.getViewTreeObserver().addOnGlobalLayoutListener(
                new EffectBarLayoutListener(this)
        );
    }


    public final void updateStartTime() {
        if (leftArrow == null || rightArrow == null) return;

        // Travel range is the width minus both thumb widths. E.g. width 1000 with 40-pixel thumbs
        // gives 920; a left thumb right edge at 500 gives leftPos 460, and with maxDuration 10000
        // the start is 460 / 920 * 10000 = 5000.
        int availableWidth = getWidth() - (leftArrow.thumbWidth() + rightArrow.thumbWidth());
        float leftPos = leftArrow.bounds.right - leftArrow.thumbWidth();
        int progress = (int) ((leftPos / availableWidth) * maxDuration);
        seekBar.timeBar.setStartTime(progress);
        seekBar.listener.onEffectStartChanged(progress);
    }


    public final void updateEndTime() {
        if (rightArrow == null || leftArrow == null) return;

        int availableWidth = getWidth() - (leftArrow.thumbWidth() + rightArrow.thumbWidth());
        // The right thumb's left edge, less one thumb width, is put on the same scale as the
        // start, so the two times are comparable.
        float rightPos = rightArrow.bounds.left - rightArrow.thumbWidth();
        int progress = (int) ((rightPos / availableWidth) * maxDuration);
        seekBar.timeBar.setEndTime(progress);
        seekBar.listener.onEffectEndChanged(progress);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (leftArrow == null || rightArrow == null) return;
        canvas.drawRect(selectionRect, selectionPaint);

        if (arrowsVisible) {
            canvas.drawRect(selectionRect, borderPaint);
            // Each bitmap is shifted outward by half its thumb width: the left one to the left,
            // the right one to the right.
            canvas.drawBitmap(leftArrow.bitmap, leftArrow.thumbRect.left - (leftArrow.thumbRect.width() / 2f),
                    leftArrow.thumbRect.top, null);
            canvas.drawBitmap(rightArrow.bitmap, rightArrow.thumbRect.left + (rightArrow.thumbRect.width() / 2f),
                    rightArrow.thumbRect.top, null);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The left thumb is tested first, so a press where both thumbs overlap grabs the
                // left one; a press on neither leaves activeArrow at -1 (after an earlier
                // release), so moves do nothing.
                if (leftArrow.bounds.contains(event.getX(), event.getY())) {
                    activeArrow = 0;
                    Analytics.tracker.track(new AnalyticsEvent("EnhanceScr_EffectIn_Clicked",new Bundle()));
                } else if (rightArrow.bounds.contains(event.getX(), event.getY())) {
                    activeArrow = 1;
                    Analytics.tracker.track(new AnalyticsEvent("EnhanceScr_EffectOut_Clicked",new Bundle()));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeArrow == 0) {
                    // dragTo gets the opposite thumb as well, and the selection edge then follows
                    // the dragged thumb's inner edge.
                    leftArrow.dragTo(event.getX(), rightArrow);
                    selectionRect.left = leftArrow.bounds.right;
                } else if (activeArrow == 1) {
                    rightArrow.dragTo(event.getX(), leftArrow);
                    selectionRect.right = rightArrow.bounds.left;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                activeArrow = -1;
                break;
        }
        // Every event is consumed, whether or not the arrows are shown.
        return true;
    }

    public void setDrawArrows(boolean visible) {
        arrowsVisible = visible;
        invalidate();
    }

    public void setMaxDuration(int duration) {
        maxDuration = duration;
        // Limits change only when maxDuration exceeds baseDuration. E.g. width 1000, no padding,
        // maxDuration 4000 gives 1000 / 4000 * 1000 = 250 pixels; otherwise the thumbs keep their
        // earlier limit.
        if (maxDuration > baseDuration) {
            int availableWidth = getWidth() - (getPaddingLeft() + getPaddingRight());
            float limitPixels = ((float) baseDuration / maxDuration) * availableWidth;
            leftArrow.limit = limitPixels;
            rightArrow.limit = limitPixels;
        }
        invalidate();
    }

    public EffectLeftThumbDrawable  getArrowLeft() {
        return leftArrow;
    }

    public EffectRightThumbDrawable getArrowRight() {
        return rightArrow;
    }
}
