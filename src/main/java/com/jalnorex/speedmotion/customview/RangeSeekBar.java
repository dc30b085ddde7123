/*
 * Stores the range as values in 0..max and maps each value to x by getWidth() * value / max, both
 * when drawing and when reading touches. A touch-down picks the thumb nearer the finger for the
 * whole gesture. Each move clamps that thumb so the two stay at least minRange apart and inside
 * 0..max, then redraws and reports the new range. Subclasses reuse paint, xOf and the thumb values
 * to draw over the bar.
 */
package com.jalnorex.speedmotion.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that pick a range of 0..max (milliseconds), kept at least minRange apart.
 * A drag moves the nearer thumb and reports the new range to its listener.
 */
public class RangeSeekBar extends View {

    /**
     * Calls come in this order: a touch-down gives onSeekTouchStart, then onRangeSeekStarted with
     * the touched value; each move gives onTrimRangeChanged; a lift or cancel gives
     * onRangeSeekReleased, then onSeekTouchEnd.
     */
    public interface OnRangeSeekListener {
        void onSeekTouchStart();

        void onSeekTouchEnd();

        void onRangeSeekStarted(int playMs);

        void onRangeSeekReleased();

        void onTrimRangeChanged(int newStart, int newEnd);
    }

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int max;
    protected int minRange;
    /**
     * Moves keep minValue ≤ maxValue − minRange, but setMax alone resets the range to the whole
     * bar.
     */
    protected int minValue;
    protected int maxValue;
    /**
     * Decided on touch-down and kept until the gesture ends.
     */
    private boolean draggingMin;
    /**
     * May be null; every call is guarded.
     */
    private OnRangeSeekListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the length of the bar; the range becomes the whole bar. */
    public void setMax(int max) {
        // For example, setMax(10000) makes the range 0..10000.
        this.max = max;
        minValue = 0;
        maxValue = max;
        invalidate();
    }

    public void setMinRange(int minRange) {
        // The current range is not adjusted here; the gap is enforced from the next move on.
        this.minRange = minRange;
    }

    public void setSeekBarChangeListener(OnRangeSeekListener listener) {
        this.listener = listener;
    }

    public int getMinThumbValue() {
        return minValue;
    }

    public int getMaxThumbValue() {
        return maxValue;
    }

    protected float xOf(int value) {
        // For example, a 500px bar with max 10000 puts the value 2500 at x = 125, and max 0 maps
        // every value to 0.
        return max == 0 ? 0 : getWidth() * (float) value / max;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before setMax or before layout, touches are refused, and the view then gets no further
        // events of that gesture.
        if (max == 0 || getWidth() == 0) {
            return false;
        }
        // The touch x is clamped to the bar and scaled: x = 250 on a 500px bar with max 10000
        // gives 5000.
        int value = Math.round(Math.max(0, Math.min(1, event.getX() / getWidth())) * max);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tie goes to the start thumb: with thumbs at 2000 and 6000, a touch at 4000
                // drags the start.
                draggingMin = Math.abs(value - minValue) <= Math.abs(value - maxValue);
                if (listener != null) {
                    listener.onSeekTouchStart();
                    listener.onRangeSeekStarted(value);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) {
                    // For example, with max 10000, minRange 1000 and end at 6000, dragging the
                    // start to 5500 stops it at 5000.
                    minValue = Math.max(0, Math.min(value, maxValue - minRange));
                } else {
                    // Likewise, with the start at 2000, dragging the end to 2500 stops it at 3000.
                    maxValue = Math.min(max, Math.max(value, minValue + minRange));
                }
                invalidate();
                if (listener != null) {
                    // Reported on every move, even when clamping left the range unchanged.
                    listener.onTrimRangeChanged(minValue, maxValue);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onRangeSeekReleased();
                    listener.onSeekTouchEnd();
                }
                return true;
        }
        // Other actions, such as a second finger, are not consumed.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        paint.setColor(Color.DKGRAY);
        // The track fills the middle third of the height.
        canvas.drawRect(0, h / 3, getWidth(), h * 2 / 3, paint);
        paint.setColor(Color.rgb(255, 200, 61));
        // The picked range is drawn over the track in amber.
        canvas.drawRect(xOf(minValue), h / 3, xOf(maxValue), h * 2 / 3, paint);
        paint.setColor(Color.WHITE);
        // Each thumb is an 8px full-height bar drawn inside the range's edge.
        canvas.drawRect(xOf(minValue), 0, xOf(minValue) + 8, h, paint);
        canvas.drawRect(xOf(maxValue) - 8, 0, xOf(maxValue), h, paint);
    }
}
