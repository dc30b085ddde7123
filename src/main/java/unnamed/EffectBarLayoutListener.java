/*
 * Waits for the effect strip's first layout before building its thumbs, paints and selection,
 * because the selection is read from the new thumbs' bounds.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.ViewTreeObserver;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.effectbar.EffectBar;

/** Runs once the effect strip has its size: builds its thumbs at both ends and its selection. */
public final class EffectBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EffectBar effectBar;

    public EffectBarLayoutListener(EffectBar effectBar) {
        this.effectBar = effectBar;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so later layout passes do not rebuild the thumbs and reset the selection.
        effectBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        effectBar.leftArrow = new EffectLeftThumbDrawable(effectBar);
        effectBar.rightArrow = new EffectRightThumbDrawable(effectBar);
        effectBar.selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        effectBar.selectionPaint.setColor(Color.parseColor("#3FA9F5"));
        // Alpha 127 of 255 makes the fill about half transparent; the border paint keeps full
        // alpha.
        effectBar.selectionPaint.setAlpha(127);
        effectBar.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        effectBar.borderPaint.setColor(Color.parseColor("#3FA9F5"));
        effectBar.borderPaint.setStyle(Paint.Style.STROKE);
        // The border width is the _2sdp dimension converted to pixels.
        effectBar.borderPaint.setStrokeWidth(effectBar.getResources().getDimensionPixelSize(R.dimen._2sdp));
        // The selection spans the gap between the thumbs: from the left thumb's right edge to the
        // right thumb's left edge, top from the left thumb and bottom from the right.
        effectBar.selectionRect = new RectF(effectBar.leftArrow.bounds.right, effectBar.leftArrow.bounds.top,
                effectBar.rightArrow.bounds.left, effectBar.rightArrow.bounds.bottom);
        // Redraws so the new thumbs and selection show without waiting for another change.
        effectBar.invalidate();
    }
}
