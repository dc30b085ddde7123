/*
 * Reports the encoder's progress, stage and messages, and how the run ended: rendered, cancelled
 * or failed.
 */
package unnamed;

/** Callbacks of VideoEncoder; they arrive on the encoder's thread. */
public interface EncoderListener {
    void onProgress(int progressPercent);

    void onStageUpdate(String stage);

    void onRenderDone();

    void onEncodeCancelled();

    void onError();

    void updateProgress(long progressValue);

    void showMessage(String message);
}
