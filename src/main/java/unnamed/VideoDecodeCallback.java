/*
 * Every method has an empty default, so a listener overrides only the events it needs.
 */
package unnamed;

/** Decoding events of the preview VideoView. */
public interface VideoDecodeCallback {
    default void onError() {
    }

    default void onDecodeFinished() {
    }

    default void onScaleChanged(float scale) {
    }

    default void onFrameDecoded(int frame) {
    }
}
