/*
 * Draws one bitmap at two places on a strip, following two RectF objects instead of thumb objects:
 * from the middle of the left rect, and at the right rect's left edge. Each setter keeps the rect
 * it is given, rescales the shared bitmap to a square half that rect's width, and registers a
 * RectIconLayoutListener. Nothing is drawn until both rects are set.
 */
package com.jalnorex.speedmotion.customview.videoseekbar_v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;

import unnamed.RectIconLayoutListener;

public class IconBarView extends View {
    public Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_scissors);
    public RectF leftRect;
    public RectF rightRect;
    public float iconY = 0;

    public IconBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (leftRect == null || rightRect == null) return;
        // leftRect.right minus half the width is the rect's horizontal centre; for a rect from 0
        // to 60, the icon starts at 30.
        canvas.drawBitmap(icon, leftRect.right - leftRect.width() / 2f, iconY, null);
        canvas.drawBitmap(icon, rightRect.left, iconY, null);
    }

    public void setRectIconLeft(RectF leftRect) {
        this.leftRect = leftRect;
        // The cast binds before the division, so a width of 61.0 becomes 61 and then 30.
        icon = Bitmap.createScaledBitmap(icon, (int) leftRect.width() / 2, (int) leftRect.width() / 2, false);
        getViewTreeObserver().addOnGlobalLayoutListener(new RectIconLayoutListener(this));
    }

    public void setRectIconRight(RectF rightRect) {
        this.rightRect = rightRect;
        icon = Bitmap.createScaledBitmap(icon, (int) rightRect.width() / 2, (int) rightRect.width() / 2, false);
        getViewTreeObserver().addOnGlobalLayoutListener(new RectIconLayoutListener(this));
    }
}
