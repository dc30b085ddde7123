/*
 * Every callback has an empty default, so a screen overrides only what it uses. The older editor's
 * render runs in this order: setOutputPath, then onCommandReady with the job, then
 * onRenderFinished or onRenderFailed, posted on the main thread by Commands.Handler.
 */
package unnamed;

import android.net.Uri;

import com.jalnorex.speedmotion.data.model.Music;

import java.util.List;

/** The editor screen as EditPresenter sees it. */
public interface EditView extends MvpView {
    default void onEffectsLoaded(List<EffectItem> effects) {
    }

    default void onPathSelected(String path) {
    }

    default void startRender() {
    }

    default void onCancelled() {
    }

    default void onTextSelected(String text) {
    }

    default void onMessage(String message) {
    }

    default void onUriPicked(Uri uri) {
    }

    default void onSelectionCleared() {
    }

    default void onMusicListLoaded(List<Music> musicList) {
    }

    default void onTimeSelected(long timeUs) {
    }

    default void onDurationChanged(int duration) {
    }

    default void onProgressChanged(int value) {
    }

    default void onDismissed() {
    }

    default void onReset() {
    }

    default void setOutputPath(String path) {
    }

    default void onCommandReady(Command command) {
    }

    default void onRenderFinished(boolean success) {
    }

    /**
     * Receives FFmpeg's full last command output, not a short user message.
     */
    default void onRenderFailed(String message) {
    }
}
