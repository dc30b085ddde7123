/*
 * A one-shot layout callback that builds a TrimBar's drawing state once the strip has real
 * dimensions.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.ViewTreeObserver;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.trimbar.TrimBar;

/**
 * Runs once the trim strip has its size: builds its thumbs at both ends, its selection and the
 * analytics it logs the thumb presses to.
 */
public final class TrimBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TrimBar trimBar;

    public TrimBarLayoutListener(TrimBar trimBar) {
        this.trimBar = trimBar;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so the setup below runs once even if more layouts follow.
        trimBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Built only now because ThumbDrawable reads the strip's width and height in its
        // constructor.
        trimBar.leftArrow = new TrimLeftThumbDrawable(trimBar);
        trimBar.rightArrow = new TrimRightThumbDrawable(trimBar);
        trimBar.analytics = Analytics.instance;
        trimBar.selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trimBar.selectionPaint.setColor(Color.WHITE);
        // An alpha of 60 out of 255, about 24%, leaves the white selection mostly see-through.
        trimBar.selectionPaint.setAlpha(60);
        // The selection runs from the left thumb's inner edge to the right thumb's inner edge,
        // which is the whole strip minus both thumbs.
        trimBar.selectionRect = new RectF(trimBar.leftArrow.bounds.right, trimBar.leftArrow.bounds.top,
                trimBar.rightArrow.bounds.left, trimBar.rightArrow.bounds.bottom);
        trimBar.invalidate();
    }
}
