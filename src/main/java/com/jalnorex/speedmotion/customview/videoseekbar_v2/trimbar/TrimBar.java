/*
 * Shows the trim range of a video on its seek bar. Drawing puts a TrimFrame (background, tick
 * lines and three frame rectangles) under the selection and thumbs. Dragging a thumb moves the
 * selection edge, keeps the frame's selected rectangle between the frame's own thumbs and redraws
 * both this view and the icon bar. updateStartTime and updateEndTime turn thumb positions into
 * trim times for the owner's time bar and listener; refresh sends both again and resetPosition
 * re-aligns the selection. The thumbs, selectionRect, paint and analytics must be set before
 * drawing or touch; trimFrame and iconBar may stay null.
 */
package com.jalnorex.speedmotion.customview.videoseekbar_v2.trimbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.IconBarView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;

import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.TrimBarLayoutListener;
import unnamed.TrimFrame;
import unnamed.TrimLeftThumbDrawable;
import unnamed.TrimRightThumbDrawable;

public class TrimBar extends View {
    public RectF selectionRect;
    public TrimLeftThumbDrawable leftArrow;
    public TrimRightThumbDrawable rightArrow;
    public VideoSeekBar seekBar;
    public int baseDuration = 1000;
    public int maxDuration = 0;
    public Paint selectionPaint;
    // 0 = left arrow dragged, 1 = right arrow dragged, -1 = none
    public int activeArrow = -1;
    public TrimFrame trimFrame;
    public IconBarView iconBar;
    public boolean arrowsVisible = true;
    public Analytics analytics;

    public TrimBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each constructor renders the view into a hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public TrimBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }


    public TrimBar(VideoSeekBar videoSeekBar) {
        super(videoSeekBar.getContext());
        setLayerType(LAYER_TYPE_HARDWARE, null);
        this.seekBar = videoSeekBar;

        // Keeps the owning VideoSeekBar and registers a TrimBarLayoutListener, given this bar, for
        // every global layout pass.
        this.getViewTreeObserver().addOnGlobalLayoutListener(
                new TrimBarLayoutListener(this)
        );
    }
    public final void updateStartTime() {
        if (leftArrow == null || rightArrow == null) return;

        // E.g. width 1000 and 40-pixel thumbs leave 920 pixels; a left thumb right edge at 500
        // gives 460, so maxDuration 10000 yields a trim start of 5000.
        int availableWidth = getWidth() - (leftArrow.thumbWidth() + rightArrow.thumbWidth());
        float leftPos = leftArrow.bounds.right - leftArrow.thumbWidth();
        int progress = (int) ((leftPos / availableWidth) * maxDuration);
        seekBar.timeBar.setStartTime(progress);
        seekBar.listener.onTrimStartChanged(progress);
    }

    public final void updateEndTime() {
        if (rightArrow == null || leftArrow == null) return;

        int availableWidth = getWidth() - (leftArrow.thumbWidth() + rightArrow.thumbWidth());
        // The end uses the right thumb's left edge less one thumb width, on the same 920-pixel
        // scale as the start.
        float rightPos = rightArrow.bounds.left - rightArrow.thumbWidth();
        int progress = (int) ((rightPos / availableWidth) * maxDuration);
        seekBar.timeBar.setEndTime(progress);
        seekBar.listener.onTrimEndChanged(progress);
    }

     @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // The frame layers are drawn first so the selection and thumbs appear over them.
        if (leftArrow == null || rightArrow == null) return;
        if (trimFrame != null) {
            canvas.drawRect(trimFrame.backgroundRect, trimFrame.backgroundPaint);
            if (arrowsVisible) {
                // Tick lines run from the top down to each point's y and are drawn only while the
                // arrows are visible; the frame rectangles are always drawn.
                for (PointF point : trimFrame.linePoints) {
                    canvas.drawLine(point.x, 0.0F, point.x, point.y, trimFrame.linePaint);
                }
            }
            canvas.drawRect(trimFrame.leftRect, trimFrame.framePaint);
            canvas.drawRect(trimFrame.selectedRect, trimFrame.framePaint);
            canvas.drawRect(trimFrame.rightRect, trimFrame.framePaint);
        }
        // When the arrows are hidden, only the frame remains, with no selection fill or thumbs.
        if (arrowsVisible) {
            canvas.drawRect(selectionRect, selectionPaint);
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
                // A press is still handled when the arrows are hidden, so it can pick a thumb and
                // log an event; the left thumb wins an overlap.
                if (leftArrow.bounds.contains(event.getX(), event.getY())) {
                    activeArrow = 0;
                    analytics.track(new AnalyticsEvent("EnhanceScr_TrimIn_Clicked",new Bundle()));
                } else if (rightArrow.bounds.contains(event.getX(), event.getY())) {
                    activeArrow = 1;
                    analytics.track(new AnalyticsEvent("EnhanceScr_TrimOut_Clicked",new Bundle()));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeArrow == 0) {
                    leftArrow.dragTo(event.getX(), rightArrow);
                    selectionRect.left = leftArrow.bounds.right;
                } else if (activeArrow == 1) {
                    rightArrow.dragTo(event.getX(), leftArrow);
                    selectionRect.right = rightArrow.bounds.left;
                }
                // The frame's selected rectangle follows the frame's own thumb references, not
                // leftArrow and rightArrow directly.
                if ( trimFrame != null) {
                    trimFrame.selectedRect.left = trimFrame.leftThumb.bounds.right;
                    trimFrame.selectedRect.right = trimFrame.rightThumb.bounds.left;
                }
                // The icon bar is redrawn as well so it reflects the drag.
                if (iconBar != null) {
                    iconBar.invalidate();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                activeArrow = -1;
                break;
        }
        // Returning false while hidden declines the gesture from its press on, so the view gets no
        // later moves from that gesture.
        return arrowsVisible;
    }

    public void setDrawArrows(boolean visible) {
        arrowsVisible = visible;
        invalidate();
    }

    public void setMaxDuration(int duration) {
        maxDuration = duration;
        // Thumb limits change only when maxDuration exceeds baseDuration, e.g. width 1000, no
        // padding and maxDuration 4000 give 250 pixels.
        if (maxDuration > baseDuration) {
            int availableWidth = getWidth() - (getPaddingLeft() + getPaddingRight());
            float limitPixels = ((float) baseDuration / maxDuration) * availableWidth;
            leftArrow.limit = limitPixels;
            rightArrow.limit = limitPixels;
        }
        invalidate();
    }

    /** Drops any drag in progress and puts the selection back between the thumbs. */
    public void resetPosition() {
        // The drag is cancelled before the null check, so it happens even when no thumbs exist
        // yet.
        activeArrow = -1;
        if (leftArrow == null || rightArrow == null) return;
        selectionRect.left = leftArrow.bounds.right;
        selectionRect.right = rightArrow.bounds.left;
    }

    /** Reports the trim times again (to the time bar and the listener) and redraws. */
    public void refresh() {
        // Start is sent before end, and each pushes its value to both the time bar and the
        // listener.
        updateStartTime();
        updateEndTime();
        invalidate();
    }

    public TrimLeftThumbDrawable getArrowLeft() {
        return leftArrow;
    }

    public TrimRightThumbDrawable getArrowRight() {
        return rightArrow;
    }
}
