/*
 * Draws a red band, turned 45 degrees, with a white centred label such as "- 50%" behind this
 * layout's children. onSizeChanged stores the size that onDraw uses for the band and the text, and
 * setSale sets a new number and asks for a redraw.
 */
package com.jalnorex.speedmotion.customview.speedview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CrossSaleBackground extends RelativeLayout {
    public float viewWidth;
    public float viewHeight;
    public Paint bgPaint;
    public RectF bgRect;

    public Paint textPaint = new Paint();
    public String saleText;
    public int sale = 50;

    public CrossSaleBackground(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public CrossSaleBackground(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    /**
     * Both constructors call this, so both paints exist before the first draw; the text size is
     * set later in onDraw because it depends on the height.
     */
    public final void initPaints() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#FF240D"));
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Stored as floats for onDraw; both stay 0 until the first layout pass.
        this.viewWidth = width;
        this.viewHeight = height;
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        saleText = "- " + sale + "%";
        // The band spans the full width and one eighth of the height, e.g. 300 by 50 for a 300 by
        // 400 view.
        bgRect = new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight / 8.0f);
        canvas.save();
        // Both pivot coordinates come from the width, so a 300-wide view turns about (200, 176.5).
        canvas.rotate(45.0f, this.viewWidth / 1.5f, this.viewWidth / 1.7f);
        RectF textRect=new RectF(bgRect);
        textRect.right = this.textPaint.measureText(saleText, 0, saleText.length());
        textRect.bottom = this.textPaint.descent()-this.textPaint.ascent();
        textRect.left += (bgRect.width() - textRect.right) / 2.0f;
        textRect.top += (bgRect.height() - textRect.bottom) / 2.0f;
        canvas.drawRect(bgRect, bgPaint);
        this.textPaint.setTextSize(this.viewHeight / 16.0f);
        // For a height of 400 the text is 25 px and the baseline is 12.5 px minus the negative
        // ascent, so the glyphs start 12.5 px into the 50 px band.
        canvas.drawText(this.saleText, this.viewWidth/2.0f, this.viewHeight / 32.0f-this.textPaint.ascent(), this.textPaint);
        // Only the band is rotated: the children that dispatchDraw draws next stand upright.
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public int getSale() {
        return this.sale;
    }

    public void setSale(int sale) {
        // invalidate makes onDraw rebuild the label, e.g. 30 gives "- 30%".
        this.sale = sale;
        invalidate();
    }

}
