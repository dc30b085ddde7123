/*
 * Runs on each tick of an RxJava timer stream. The tick value is ignored, and the player's current
 * position is copied into the dialog's progress view.
 */
package unnamed;

import com.jalnorex.speedmotion.features.edit.library.MusicLibraryDialog;

import io.reactivex.functions.Consumer;

/**
 * Each tick (kind 11) moves the library dialog's progress line to the preview's position.
 */
public final class TickConsumer implements Consumer<Long> {
    public final MusicLibraryDialog dialog;
    public final int kind;

    public TickConsumer(MusicLibraryDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void accept(Long tick) {
        dialog.progressView.setProgress(dialog.playbackController.getCurrentPosition());
    }
}
