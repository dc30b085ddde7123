/*
 * Animator update listener that derives the overlay's alpha and visibility from how far the list
 * has been translated.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Keeps the dimming overlay in step with the sliding folder list: it fades with the share of the
 * list that is in view and is gone, so it takes no taps, while the list is fully out of view.
 */
public final class OverlayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View list;
    public final View overlay;

    public OverlayUpdateListener(View list, View overlay) {
        this.list = list;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int height = list.getHeight();
        // The share shown is 1 + translationY/height, clamped to 0..1. With height 400 and
        // translationY -100 it is 0.75; at -400 it is 0, and positive offsets clamp to 1. A height
        // of 0 gives 0 instead of dividing by zero.
        float shown = height == 0 ? 0f : Math.max(0f, Math.min(1f, 1f + list.getTranslationY() / height));
        overlay.setAlpha(shown);
        // GONE at 0 keeps the invisible overlay from catching touches.
        overlay.setVisibility(shown > 0f ? View.VISIBLE : View.GONE);
    }
}
