/*
 * Adds nothing to FadeInDownAnimator except a constructor that takes the interpolator every item
 * animation uses.
 */
package unnamed;

import android.view.animation.Interpolator;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

/** The studio list's item animator: rows fade in from above with the given interpolator. */
public class InterpolatedItemAnimator extends FadeInDownAnimator {
    public InterpolatedItemAnimator(Interpolator interpolator) {
        super(interpolator);
    }
}
