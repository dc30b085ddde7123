/*
 * Callback methods the enhance screen implements for saving, render progress and results, and
 * preview setup and changes.
 */
package unnamed;

import android.net.Uri;

/**
 * Render and preview events the enhance screen takes. Nothing sends them yet; the screen answers
 * only onVideoCreateFailed (a toast).
 */
public interface RenderCallback {
    void onSaveStarted();

    void onFileSaved(String path);

    void onVolumeChanged(float volume);

    void onRenderDone();

    void showMessage(String message);

    void onRenderComplete(Uri uri);

    /**
     * The screen's only implemented reaction is a toast.
     */
    void onVideoCreateFailed();

    void onStageUpdate(String message);

    void onPreviewReady();

    void onDurationChanged(long duration);

    void onProgress(int progress);

    void onRatioChanged(float ratio);

    void onRenderError(String message);

    void onLoadFailed();
}
