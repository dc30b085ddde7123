/*
 * Adds a red position line on top of the base drawing. It shows only while setPlaying(true) is in
 * effect and the percent is 0 or more, and it moves between the two thumbs' x positions as callers
 * update the percent.
 */
package com.jalnorex.speedmotion.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The older editor's trim bar: a RangeSeekBar that also shows, while the preview plays, how far
 * playback has gone through the picked range.
 */
public class MyRangerSeekBar extends RangeSeekBar {
    private boolean playing;
    /**
     * Starting at −1 keeps the line hidden until a percent is set.
     */
    private int percent = -1;

    public MyRangerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        invalidate();
    }

    /** Playback position as a percent of the range; -1 hides it. */
    public void setPercentPositionRunner(int percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (playing && percent >= 0) {
            // For example, thumbs at x 100 and 300 with percent 40 give x = 180, and a percent
            // above 100 stays on the right thumb.
            float x = xOf(minValue) + (xOf(maxValue) - xOf(minValue)) * Math.min(percent, 100) / 100f;
            // This reuses the base paint, whose colour the base onDraw sets again on every draw.
            paint.setColor(Color.RED);
            // The line is 4px wide and spans the full height.
            canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
        }
    }
}
