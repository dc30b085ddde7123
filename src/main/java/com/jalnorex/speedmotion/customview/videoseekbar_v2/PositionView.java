/*
 * Draws a thin white vertical bar whose left edge marks the playback position as a share of
 * maxDuration across this view's width. setMaxDuration must come before setCurrentPosition, which
 * moves the bar's bounds and redraws. A bar built for a VideoSeekBar takes its height from that
 * parent when it is constructed.
 */
package com.jalnorex.speedmotion.customview.videoseekbar_v2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;

public class PositionView extends View {
    public float positionX = 0;
    public float maxDuration = 0;

    // The layout constructors get the same white line, one height of this view tall.
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds = new RectF();

    public VideoSeekBar seekBar;

    public int lineWidth;


    public PositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PositionView(VideoSeekBar videoSeekBar) {
        super(videoSeekBar.getContext());
        this.seekBar = videoSeekBar;

        // lineWidth is already set here because the instance initializer runs after super() and
        // before this body; positionX is still 0.
        bounds = new RectF(positionX, 0, positionX + lineWidth, seekBar.getHeight());
    }

    {
        // Runs for every constructor, so all three get the same width and colour.
        lineWidth = getResources().getDimensionPixelSize(R.dimen._1sdp);
        paint.setColor(Color.WHITE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until the view has been laid out with a positive height.
        if (getHeight() <= 0)return;
        canvas.drawRect(bounds, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A bar built for a VideoSeekBar keeps the height it took in its constructor.
        if (seekBar == null) {
            bounds.bottom = h;
        }
        invalidate();
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setCurrentPosition(long currentPosition) {
        float viewWidth = getWidth();
        // For example, position 2,500 of 10,000 on a 400 px view gives x = 100; with maxDuration
        // 0, the float division yields infinity or NaN.
        positionX = ((float) currentPosition / maxDuration) * viewWidth;

        bounds.left = positionX;
        bounds.right = positionX + lineWidth;

        invalidate();
    }
}
