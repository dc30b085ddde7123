/*
 * Shows a draggable range on a video seek bar where a playback speed applies, with the speed
 * written between the thumbs. Dragging on touch moves a thumb and the matching selectionRect edge.
 * updateStartTime and updateEndTime also stretch labelRect to the thumbs' inner edges, then turn
 * the thumb positions into times for the owner's time bar and listener. Each onDraw also reports
 * the selection edges as fractions of the width before painting the selection, the thumbs and the
 * label. The thumbs, rectangles, paints, textBounds and analytics must be set before drawing or
 * touch.
 */
package com.jalnorex.speedmotion.customview.videoseekbar_v2.speedbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;

import unnamed.AnalyticsEvent;
import unnamed.LeftThumbDrawable;
import unnamed.RightThumbDrawable;
import unnamed.SpeedBarLayoutListener;
import unnamed.Analytics;

public class SpeedBar extends View {
    public RectF selectionRect;
    public LeftThumbDrawable leftArrow;
    public RightThumbDrawable rightArrow;
    public VideoSeekBar seekBar;
    public int baseDuration = 1000;
    public int maxDuration = 0;
    public Paint selectionPaint;
    public Paint borderPaint;
    // 0 = left arrow dragged, 1 = right arrow dragged, -1 = none
    public int activeArrow = -1;
    public boolean arrowsVisible = true;

    // Speed label
    public String speedText = "0.5x";
    public TextPaint textPaint;
    public Rect textBounds;
    public RectF labelRect;

    // Analytics
    public Analytics analytics;

    public SpeedBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the owning VideoSeekBar and registers a SpeedBarLayoutListener, given this bar, for
     * every global layout pass.
     */
    public SpeedBar(VideoSeekBar videoSeekBar) {
        super(videoSeekBar.getContext());
        this.seekBar = videoSeekBar;

        getViewTreeObserver().addOnGlobalLayoutListener(
                new SpeedBarLayoutListener(this)
        );
    }

    public final void updateStartTime() {
        if (leftArrow == null || rightArrow == null) return;

        // Keeps the label area's left edge on the left thumb's inner edge so the text stays
        // centred in the selection.
        labelRect.left = leftArrow.bounds.right;

        // Same mapping as the other bars: width 1000, 40-pixel thumbs, left thumb right edge 500
        // and maxDuration 10000 give (460 / 920) * 10000 = 5000.
        int availableWidth = getWidth() - (leftArrow.thumbWidth() + rightArrow.thumbWidth());
        float leftPos = leftArrow.bounds.right - leftArrow.thumbWidth();
        int progress = (int) ((leftPos / availableWidth) * maxDuration);
        seekBar.timeBar.setStartTime(progress);
        seekBar.listener.onSpeedStartChanged(progress);
    }

    public final void updateEndTime() {
        if (rightArrow == null || leftArrow == null) return;

        labelRect.right = rightArrow.bounds.left;

        int availableWidth = getWidth() - (leftArrow.thumbWidth() + rightArrow.thumbWidth());
        float rightPos = rightArrow.bounds.left - rightArrow.thumbWidth();
        int progress = (int) ((rightPos / availableWidth) * maxDuration);
        seekBar.timeBar.setEndTime(progress);
        seekBar.listener.onSpeedEndChanged(progress);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (leftArrow == null || rightArrow == null) return;
        // Fractions are sent on every redraw, not only after a drag; a left edge at 250 on a
        // 1000-pixel bar reports 0.25.
        seekBar.listener.onSpeedLeftChanged(selectionRect.left / getWidth());
        seekBar.listener.onSpeedRightChanged(selectionRect.right / getWidth());
        canvas.drawRect(selectionRect, selectionPaint);

        if (arrowsVisible) {
            canvas.drawRect(selectionRect, borderPaint);
            canvas.drawBitmap(leftArrow.bitmap, leftArrow.thumbRect.left - (leftArrow.thumbRect.width() / 2f),
                    leftArrow.thumbRect.top, null);
            canvas.drawBitmap(rightArrow.bitmap, rightArrow.thumbRect.left + (rightArrow.thumbRect.width() / 2f),
                    rightArrow.thumbRect.top, null);

            // Draw the speed label only if it fits between the arrows
            if (labelRect.width() > textBounds.width() + 20) {
                // Horizontally centred on labelRect; the baseline at text height plus half the
                // leftover height centres it vertically, e.g. view height 100 and text height 20
                // put the baseline at 60.
                canvas.drawText(speedText,
                        labelRect.centerX() - (textBounds.width() / 2f),
                        textBounds.height() + (getHeight() - textBounds.height()) / 2f,
                        textPaint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While the arrows are hidden, touches are consumed but move nothing and log nothing.
        if (!arrowsVisible) return true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Left thumb wins where both contain the press; a miss leaves no thumb active.
                if (leftArrow.bounds.contains(event.getX(), event.getY())) {
                    activeArrow = 0;
                    analytics.track(new AnalyticsEvent("EditSpeedScr_ButtonLeftSpeed_Clicked",new Bundle()));
                } else if (rightArrow.bounds.contains(event.getX(), event.getY())) {
                    activeArrow = 1;
                    analytics.track(new AnalyticsEvent("EditSpeedScr_ButtonRightSpeed_Clicked",new Bundle()));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeArrow == 0) {
                    // The dragged thumb gets the opposite thumb in dragTo, then the selection edge
                    // copies its inner edge.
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
        return true;
    }

    public void setDrawArrows(boolean visible) {
        arrowsVisible = visible;
        invalidate();
    }

    public void setMaxDuration(int duration) {
        maxDuration = duration;
        // Sets thumb limits only for videos longer than baseDuration: width 1000, no padding and
        // maxDuration 4000 give 250 pixels.
        if (maxDuration > baseDuration) {
            int availableWidth = getWidth() - (getPaddingLeft() + getPaddingRight());
            float limitPixels = ((float) baseDuration / maxDuration) * availableWidth;
            leftArrow.limit = limitPixels;
            rightArrow.limit = limitPixels;
        }
        invalidate();
    }

    // Updates the speed label text
    public void setSpeed(float speed) {
        // Float concatenation keeps a decimal, so 2f becomes "2.0x" and 1.5f becomes "1.5x".
        speedText = speed + "x";
        // Before textBounds exists the text is stored but neither measured nor redrawn; it is
        // measured by a later call once textBounds is set.
        if (textBounds != null) {
            textPaint.getTextBounds(speedText, 0, speedText.length(), textBounds);
            invalidate();
        }
    }

    public LeftThumbDrawable getArrowLeft() {
        return leftArrow;
    }

    public RightThumbDrawable getArrowRight() {
        return rightArrow;
    }
}
