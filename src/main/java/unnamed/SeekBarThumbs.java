/*
 * Computes two rectangles and an arrow bitmap for a seek bar view from the view's size, read once
 * at construction, so it must be built after the view has been laid out. thumbSize is a tenth of
 * the width. The right rectangle is half a thumb wide and full height. The center rectangle runs
 * from the middle of the right rectangle to one thumb size further right. moveRightEdge shifts
 * both rectangles together.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.videoseekbar.SeekBarView;

public final class SeekBarThumbs {
    public Bitmap arrowBitmap;
    public RectF centerRect;
    public float progress = 0.0f;
    public RectF rightRect;
    public SeekBarView seekBar;
    public float thumbSize;
    public int viewWidth;

    public SeekBarThumbs(SeekBarView seekBarView) {
        this.seekBar = seekBarView;
        int width = seekBarView.getWidth();
        int height = seekBarView.getHeight();
        this.viewWidth = width;
        new Paint().setColor(-16777216);
        float widthF = width;
        this.thumbSize = widthF / 10.0f;
        // For width 400: thumbSize 40, right rectangle 370 to 390; the center rectangle then spans
        // 380 to 420, past the view's edge.
        this.rightRect = new RectF(widthF - ((3.0f * this.thumbSize) / 4.0f), 0.0f, widthF - (this.thumbSize / 4.0f), (float) height);
        RectF rectF = this.rightRect;
        float left = rectF.left;
        float centerLeft = (rectF.width() / 2.0f) + left;
        RectF rectF2 = this.rightRect;
        float shiftedLeft = rectF2.left + this.thumbSize;
        this.centerRect = new RectF(centerLeft, 0.0f, (rectF2.width() / 2.0f) + shiftedLeft, (float) height);
        this.arrowBitmap = BitmapFactory.decodeResource(seekBarView.getResources(), R.drawable.ic_seek_bar_arrow_right);
        // Before layout the width or height is zero, and createScaledBitmap rejects zero sizes, so
        // the unscaled bitmap is kept.
        if (this.rightRect.width() != 0.0f && this.rightRect.height() != 0.0f) {
            this.arrowBitmap = Bitmap.createScaledBitmap(this.arrowBitmap, (int) this.rightRect.width(), (int) this.rightRect.height(), false);
        }
    }

    public final void moveRightEdge(float right) {
        int width = this.viewWidth;
        float size = this.thumbSize;
        // Clamps only at the right end, e.g. width 400 and right 395 become 390, giving left 370;
        // the width stays half a thumb.
        if (right > width - (size / 4.0f)) {
            right = width - (size / 4.0f);
        }
        RectF rectF = this.rightRect;
        float left = right - (size / 2.0f);
        rectF.left = left;
        rectF.right = right;
        this.centerRect.left = (rectF.width() / 2.0f) + left;
        RectF rectF2 = this.centerRect;
        RectF rectF3 = this.rightRect;
        float shiftedLeft = rectF3.left + this.thumbSize;
        rectF2.right = shiftedLeft + (rectF3.width() / 2.0f);
    }

    public final int getRightRectWidth() {
        // The float width is truncated, e.g. 12.5 becomes 12.
        return (int) this.rightRect.width();
    }
}
