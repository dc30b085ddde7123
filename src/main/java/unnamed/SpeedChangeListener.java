/*
 * All three callbacks do nothing by default, so implementers override only the ones they need.
 */
package unnamed;

/** Told by SpeedView when a speed tick is picked. */
public interface SpeedChangeListener {
    default void onSpeedChanged(float speed) {
    }

    default void resetSpeed() {
    }

    default void onSeekStarted() {
    }
}
