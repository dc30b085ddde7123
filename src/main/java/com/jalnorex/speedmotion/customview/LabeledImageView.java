/*
 * Draws the image first and then writes the content description over it in two passes: a black
 * outline, then a white fill on top. The text is centred in the view, starts at 12sp and shrinks
 * when the word with its margin is wider than the view.
 */
package com.jalnorex.speedmotion.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image button whose image is a plain placeholder shape: its word (the content description
 * that its layout gives) is written over the shape, white with a dark outline so that it reads
 * on any of the shape's state colours. It shows and hides with the button.
 */
public class LabeledImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = getContentDescription();
        // With no description, only the image is drawn.
        if (label == null) {
            return;
        }
        String text = label.toString();
        // 12sp is converted to pixels by the screen's scaled density.
        float size = 12 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(size);
        // Half the text size is added as a margin around the word.
        float width = paint.measureText(text) + size / 2;
        // A word wider than the button is shrunk to fit it.
        if (width > getWidth()) {
            // For example, a 100px button with a 24px size and a 120px word gives width 132, so
            // the size drops to 24 × 100 / 132, about 18.2px.
            paint.setTextSize(size * getWidth() / width);
        }
        float x = getWidth() / 2f;
        // ascent is negative, so this puts the baseline where the text sits centred in height: a
        // 60px view with ascent −20 and descent 5 gives y = 37.5.
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2f;
        // The outline is drawn first so that the white fill covers its inner half, and only a dark
        // edge shows.
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width follows the final, possibly shrunk, size.
        paint.setStrokeWidth(paint.getTextSize() / 6);
        paint.setColor(Color.BLACK);
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, x, y, paint);
    }
}
