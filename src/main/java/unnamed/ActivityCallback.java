/*
 * Carries the screen that opened the music library in owner, a field inherited from
 * LibraryApplyCallback, together with a kind code. It declares no methods of its own, so the
 * Listener's methods come from LibraryApplyCallback or from the interface's defaults.
 */
package unnamed;

import android.app.Activity;

import com.jalnorex.speedmotion.features.edit.library.MusicLibraryDialog;

/**
 * The library dialog's listener (kind 9): the screen that opened it, which Apply hands the track.
 */
public final class ActivityCallback extends LibraryApplyCallback implements MusicLibraryDialog.Listener {
    /**
     * Stored here but never read in this class.
     */
    public final int kind;

    public ActivityCallback(Activity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
