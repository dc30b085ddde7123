/*
 * Draws one bitmap twice on a strip, placed to follow two thumb objects: once at the left thumb's
 * rect.right minus its thumb width, and once at the right thumb's centerRect.left. Each setter
 * stores its thumb, rescales the shared bitmap to a square as wide as that thumb, and registers an
 * ArrowIconLayoutListener on the view tree. Drawing is skipped until both thumbs have been set.
 */
package com.jalnorex.speedmotion.customview.videoseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;

import unnamed.ArrowIconLayoutListener;
import unnamed.ArrowLeft;
import unnamed.SeekBarThumbs;

public class IconBarView extends View {
    /**
     * Decoded when the instance is created, before any constructor body runs; each setter replaces
     * it with a scaled copy, so calling both setters scales the copy the first one made.
     */
    public Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_scissors);
    public ArrowLeft arrowLeft;
    public SeekBarThumbs arrowRight;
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
        if (arrowLeft == null || arrowRight == null) return;
        // The left icon starts one thumb width before the left thumb's right edge; the right icon
        // starts at the right thumb's centerRect.left, both at the same iconY.
        canvas.drawBitmap(icon, arrowLeft.rect.right - arrowLeft.getThumbWidth(), iconY, null);
        canvas.drawBitmap(icon, arrowRight.centerRect.left, iconY, null);
    }

    public void setArrowLeft(ArrowLeft arrowLeft) {
        this.arrowLeft = arrowLeft;
        // The scaled size is the thumb width in both directions, so the icon is square whatever
        // the source bitmap's shape.
        icon = Bitmap.createScaledBitmap(icon, arrowLeft.getThumbWidth(), arrowLeft.getThumbWidth(), false);
        getViewTreeObserver().addOnGlobalLayoutListener(new ArrowIconLayoutListener(this));
    }

    public void setArrowRight(SeekBarThumbs arrowRight) {
        this.arrowRight = arrowRight;
        icon = Bitmap.createScaledBitmap(icon, arrowRight.getThumbWidth(), arrowRight.getThumbWidth(), false);
        getViewTreeObserver().addOnGlobalLayoutListener(new ArrowIconLayoutListener(this));
    }
}
