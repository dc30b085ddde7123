/*
 * Draws three time labels in one row: the start time at the left, the end time right-aligned, and
 * their difference centred while drawDuration is true. Times are int milliseconds formatted as
 * HH:MM:SS. Each setter reformats its text, measures it into a Rect for alignment, recomputes the
 * shared baseline textY and the duration, then redraws. Text size is half the view height, so
 * onSizeChanged reruns both setters once both texts exist, remeasuring them at the new size.
 */
package com.jalnorex.speedmotion.customview.videoseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class TimeBarView extends View {
    public TextPaint textPaint;
    public Rect startBounds;
    public Rect endBounds;
    public Rect durationBounds;

    public int startTime;
    public int endTime;
    public String startTimeText = "";
    public String endTimeText = "";
    public String durationText = "";
    public float textY = 0;
    public boolean drawDuration = true;


    public TimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TimeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void updateDurationText() {
        // Uses whatever startTime and endTime currently hold, so during the first setter call the
        // other value is still 0.
        durationText = formatTime(endTime - startTime);
        textPaint.getTextBounds(durationText, 0, durationText.length(), durationBounds);
    }

    public final String formatTime(int startTime) {
        // Splits milliseconds into fields: 3,725,000 ms gives 01:02:05. Hours wrap at 24, and
        // Locale.US keeps the digits ASCII.
        long seconds = startTime / 1000 % 60;
        long minutes = startTime / (1000 * 60) % 60;
        long hours = startTime / (1000 * 60 * 60) % 24;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public final void initPaints() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        startBounds = new Rect();
        endBounds = new Rect();
        durationBounds = new Rect();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (endBounds == null) return;

        canvas.drawText(startTimeText, 0, textY, textPaint);
        // Right-aligns the end text with a 2 px margin, using the width that setEndTime measured.
        canvas.drawText(endTimeText, getWidth() - endBounds.width() - 2 , textY, textPaint);

        if(drawDuration){
            canvas.drawText(durationText, (getWidth() - durationBounds.width()) / 2f, textY, textPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height: a 40 px tall view draws 20 px text.
        textPaint.setTextSize(h * 0.5f);

        // Runs only once both setters have been called, so a size change before then only rescales
        // the paint.
        if (!startTimeText.isEmpty() && !endTimeText.isEmpty()) {
            setStartTime(startTime);
            setEndTime(endTime);
            updateDurationText();
        }
        invalidate();
    }

//Start
    public void setStartTime(int startTime) {
        this.startTime = startTime;
        startTimeText = formatTime(startTime);
        textPaint.getTextBounds(startTimeText, 0, startTimeText.length(), startBounds);

        // Baseline that centres the text vertically: with a height of 40 and a text height of 16,
        // textY is 16 + 12 = 28.
        textY = startBounds.height() + (getHeight() - startBounds.height()) / 2f;
        updateDurationText();
        invalidate();

    }

//End
    public void setEndTime(int endTime) {
        this.endTime = endTime;
        // Repeats formatTime's arithmetic inline, giving the same HH:MM:SS text.
        long seconds = endTime / 1000 % 60;
        long minutes = endTime / (1000 * 60) % 60;
        long hours = endTime / (1000 * 60 * 60) % 24;
        endTimeText = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        textPaint.getTextBounds(endTimeText, 0, endTimeText.length(), endBounds);

        // Overwrites the baseline set by setStartTime, so when both are set the end text's height
        // decides where the row sits.
        textY = endBounds.height() + (getHeight() - endBounds.height()) / 2f;
        updateDurationText();
        invalidate();
    }
}
