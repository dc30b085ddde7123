/*
 * Draws start and end labels at the two ends of one row, with the formatted span between them
 * centred. Times are int milliseconds shown as HH:MM:SS. Each setter stores its time, formats it,
 * fills its label only while the label is still empty, measures the formatted text, and recomputes
 * textY and the duration before redrawing. Text size is half the height, and onSizeChanged reruns
 * the setters once both texts exist.
 */
package com.jalnorex.speedmotion.customview.videoseekbar_v2;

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


    /**
     * Drawn in place of the formatted times and filled only by the first setter call, so later
     * times change startTimeText, endTimeText and the duration but not these labels.
     */
    public String startLabel = "";
    public String endLabel = "";
    public float textY = 0;


    public TimeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TimeBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void updateDurationText() {
        // A negative span keeps its sign per field: -5,000 ms formats as 00:00:-5.
        durationText = formatStartTime(endTime - startTime);
        textPaint.getTextBounds(durationText, 0, durationText.length(), durationBounds);
    }

    public final String formatStartTime(int startTime) {
        // Same arithmetic as formatEndTime: 65,000 ms gives 00:01:05.
        long seconds = startTime / 1000 % 60;
        long minutes = startTime / (1000 * 60) % 60;
        long hours = startTime / (1000 * 60 * 60) % 24;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public final String formatEndTime(int startTime) {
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

        canvas.drawText(startLabel, 0, textY, textPaint);
        // Right-aligned using endBounds, which is measured from endTimeText and not from endLabel.
        canvas.drawText(endLabel, getWidth() - endBounds.width() - 2 , textY, textPaint);
        canvas.drawText(durationText, (getWidth() - durationBounds.width()) / 2f, textY, textPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        textPaint.setTextSize(h * 0.5f);

        // Skipped until both times have been set at least once.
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
        startTimeText = formatStartTime(startTime);
        if(startLabel.isEmpty()) startLabel = formatStartTime(startTime);
        textPaint.getTextBounds(startTimeText, 0, startTimeText.length(), startBounds);

        // Baseline that centres the text: with a height of 50 and a text height of 20, textY is 20
        // + 15 = 35.
        textY = startBounds.height() + (getHeight() - startBounds.height()) / 2f;
        updateDurationText();
        invalidate();

    }

//End
    public void setEndTime(int endTime) {
        this.endTime = endTime;
        endTimeText = formatEndTime(endTime);
        if(endLabel.isEmpty()) endLabel = formatEndTime(endTime);
        textPaint.getTextBounds(endTimeText, 0, endTimeText.length(), endBounds);

        // Replaces the baseline from setStartTime, so the end text's height decides the row
        // position.
        textY = endBounds.height() + (getHeight() - endBounds.height()) / 2f;
        updateDurationText();
        invalidate();
    }
}
