/*
 * The base of the seek-bar arrows. The constructor sizes and places a thumb from the strip's
 * current size and prepares a flipped, scaled arrow bitmap. dragTo then moves the thumb with
 * clamping and calls the subclass's report. Sizes are fixed at construction, so a thumb must be
 * built after layout.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;

/**
 * One draggable arrow of a seek-bar strip. bounds is its touch area, a third of the strip height
 * wide: a left thumb's inner edge (bounds.right) starts the selection, a right thumb's
 * (bounds.left) ends it. The strip draws bitmap half a width before (left) or after (right)
 * thumbRect.left, which puts it on bounds. limit is the least gap in pixels between the two inner
 * edges. A drag reports the new time through the strip. rect, moveTo and getOffset are the names
 * SeekBarDurationLayoutListener uses for bounds, dragTo and thumbWidth.
 */
public abstract class ThumbDrawable {
    public final boolean left;
    /**
     * The strip width taken at construction; the right thumb's clamp uses it, so a later resize is
     * not seen.
     */
    public final float barWidth;
    public RectF bounds;
    public RectF rect;
    public RectF thumbRect;
    public Bitmap bitmap;
    /**
     * Starts at 0, which lets the two inner edges meet unless it is raised.
     */
    public float limit;

    public ThumbDrawable(View bar, boolean left) {
        this.left = left;
        barWidth = bar.getWidth();
        float height = bar.getHeight();
        // A strip 90 pixels high gives a 30-pixel thumb. The value is at least 1, so an unmeasured
        // strip still gets a valid bitmap size.
        int width = Math.max(1, (int) (height / 3));
        bounds = left ? new RectF(0, 0, width, height) : new RectF(barWidth - width, 0, barWidth, height);
        // rect and bounds are the same object, so a change through either name shows in both.
        rect = bounds;
        thumbRect = new RectF();
        Bitmap arrow = BitmapFactory.decodeResource(bar.getResources(), R.drawable.ic_seek_bar_arrow_right);
        Matrix matrix = new Matrix();
        // A −1 x scale flips the right-pointing drawable to make the left arrow.
        matrix.setScale(left ? -1f : 1f, 1f);
        arrow = Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), matrix, false);
        // Scaled, without filtering, to the thumb width and the full strip height.
        bitmap = Bitmap.createScaledBitmap(arrow, width, Math.max(1, (int) height), false);
        // Runs last because thumbRect is derived from bounds.
        placeThumbRect();
    }

    public final int thumbWidth() {
        // The fraction is dropped, so a width of 30.7 reports 30.
        return (int) bounds.width();
    }

    /**
     * Moves the thumb so its middle follows x, keeping it inside the strip and at least limit away
     * from the other thumb, then reports the new time.
     */
    public final void dragTo(float x, ThumbDrawable other) {
        float width = bounds.width();
        if (left) {
            // The inner edge goes to x plus half a width, at least one width from 0 and at most
            // limit before the other thumb. The other-thumb bound is applied last, so it wins.
            // With width 30, limit 0 and the other thumb at 700, x = 10 gives 30, 500 gives 515
            // and 900 gives 700.
            float edge = Math.min(Math.max(x + width / 2f, width), other.bounds.left - limit);
            bounds.left = edge - width;
            bounds.right = edge;
        } else {
            // The mirror of the left case. With barWidth 1000 and the other thumb ending at 515, x
            // = 990 gives 970 and x = 400 gives 515.
            float edge = Math.max(Math.min(x - width / 2f, barWidth - width), other.bounds.right + limit);
            bounds.left = edge;
            bounds.right = edge + width;
        }
        // thumbRect is brought up to date before report, so the strip sees matching rectangles.
        placeThumbRect();
        report();
    }

    public final void moveTo(float x, ThumbDrawable other) {
        dragTo(x, other);
    }

    public final int getOffset() {
        return thumbWidth();
    }

    public final void placeThumbRect() {
        // A left thumb's drawing rectangle moves right by half a width and a right thumb's moves
        // left. For a left thumb, bounds 485–515 gives a thumbRect of 500–530.
        float shift = left ? bounds.width() / 2f : -bounds.width() / 2f;
        thumbRect.set(bounds.left + shift, bounds.top, bounds.right + shift, bounds.bottom);
    }

    /** Hands the new position to the strip, which turns it into a time. */
    public abstract void report();
}
