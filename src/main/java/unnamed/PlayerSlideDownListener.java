/*
 * Animation listener that acts only at the end of the slide-down.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.jalnorex.speedmotion.features.edit.library.MusicLibraryDialog;

/**
 * Hides the library dialog's player once it has slid down; the first pick shows it again.
 */
public final class PlayerSlideDownListener implements Animation.AnimationListener {
    public final MusicLibraryDialog dialog;

    public PlayerSlideDownListener(MusicLibraryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the player's space in the layout, so the views around
        // it do not move.
        dialog.playerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
