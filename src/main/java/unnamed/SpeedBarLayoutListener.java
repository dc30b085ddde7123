/*
 * Does one-time setup of a SpeedBar after it has been laid out: it creates the thumb drawables, a
 * white text paint, and the selection fill and border paints and rectangles, then requests a
 * redraw.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.ViewTreeObserver;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.speedbar.SpeedBar;

public final class SpeedBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SpeedBar speedBar;

    public SpeedBarLayoutListener(SpeedBar speedBar) {
        this.speedBar = speedBar;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so this setup runs only on the first layout pass;
        // later size changes do not resize the text or the rectangles.
        speedBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        speedBar.leftArrow = new LeftThumbDrawable(speedBar);
        speedBar.rightArrow = new RightThumbDrawable(speedBar);

        speedBar.analytics = Analytics.instance;
        speedBar.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        speedBar.textPaint.setColor(Color.WHITE);
        // Text height is a quarter of the bar height, so a bar 120 px tall gets 30 px text;
        // getHeight() is only meaningful after layout, which is why the setup runs here.
        speedBar.textPaint.setTextSize(speedBar.getHeight() / 4f);
        speedBar.textBounds = new Rect();
        speedBar.textPaint.getTextBounds(speedBar.speedText, 0, speedBar.speedText.length(), speedBar.textBounds);

        // The label area spans the gap between the two thumbs, so the thumbs must be created
        // before their bounds are read here and for selectionRect.
        speedBar.labelRect = new RectF(speedBar.leftArrow.bounds.right, 0, speedBar.rightArrow.bounds.left, speedBar.getHeight());

        // Initial Bg Selected
        speedBar.selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        speedBar.selectionPaint.setColor(Color.parseColor("#F8B532"));
        // An alpha of 127 out of 255 makes the selection fill about half transparent.
        speedBar.selectionPaint.setAlpha(127);

        // Initial Border Selected
        int strokeWidth = speedBar.getContext().getResources().getDimensionPixelSize(R.dimen._2sdp);
        speedBar.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        speedBar.borderPaint.setColor(Color.parseColor("#F8B532"));
        speedBar.borderPaint.setStyle(Paint.Style.STROKE);
        speedBar.borderPaint.setStrokeWidth(strokeWidth);
        speedBar.selectionRect = new RectF(
                speedBar.leftArrow.bounds.right,
                speedBar.leftArrow.bounds.top,
                speedBar.rightArrow.bounds.left,
                speedBar.rightArrow.bounds.bottom);

        speedBar.invalidate();
    }
}
