/*
 * Callers set the length with setMax and then move the filled part with setProgress, and each call
 * redraws the view. The track always fills the whole view, and the filled part grows from the left
 * edge.
 */
package com.jalnorex.speedmotion.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat progress line: a dim track with the played part drawn over it, from progress / max.
 */
public class HorizontalProgressView extends View {
    public long max;
    public long progress;
    public final Paint trackPaint = new Paint();
    public final Paint progressPaint = new Paint();

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The track is a semi-transparent white and the filled part is an opaque amber.
        trackPaint.setColor(Color.parseColor("#4DFFFFFF"));
        progressPaint.setColor(Color.parseColor("#FFC107"));
    }

    public void setMax(long max) {
        this.max = max;
        // A new length resets progress to 0, so setMax must come before setProgress.
        this.progress = 0;
        invalidate();
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // With max at 0 only the track is drawn, which also avoids dividing by zero.
        if (max > 0) {
            // For example, progress 3000 of 12000 fills a quarter of the width, and any progress
            // past max is capped at the full width.
            float part = Math.min(1f, (float) progress / max);
            canvas.drawRect(0, 0, getWidth() * part, getHeight(), progressPaint);
        }
    }
}
