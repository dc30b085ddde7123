/*
 * One-shot layout listener that positions the icon vertically.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.IconBarView;

/** Once the icon bar has its height, centres the scissors icon in it and redraws. */
public final class RectIconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final IconBarView iconBar;

    public RectIconLayoutListener(IconBarView iconBar) {
        this.iconBar = iconBar;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes this run only after the first layout pass.
        iconBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // With a 60 px bar and a 24 px icon, iconY is 18.
        iconBar.iconY = (iconBar.getHeight() - iconBar.icon.getHeight()) / 2f;
        iconBar.invalidate();
    }
}
