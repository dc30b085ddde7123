/*
 * Each alias default forwards to its base method, so a screen that overrides the base name
 * receives events sent under either name. The base methods and the effect and layout events
 * default to doing nothing, so an unhandled event is dropped silently.
 */
package unnamed;

/**
 * What the strips of the v2 VideoSeekBar report to its screen: times in milliseconds of the video,
 * and the speed selection's edges as fractions of the strip width. The strips and the speed editor
 * name the same events differently: each name a strip calls hands on to the editor's name. A screen
 * overrides only the ones it needs.
 */
public interface VideoSeekBarCallback {
    default void onStartTimeChanged(int time) {
    }

    default void onEndTimeSpeedChanged(int time) {
    }

    default void onStartRatioChanged(float ratio) {
    }

    default void onEndRatioChanged(float ratio) {
    }

    default void onStartTrimChanged(int time) {
    }

    default void onEndTrimChanged(int time) {
    }

    /**
     * The speed start and end aliases carry times and forward to the time methods, while the
     * Left/Right and Start/End variants carry ratios and forward to the ratio methods.
     */
    default void onSpeedStartChanged(int time) {
        onStartTimeChanged(time);
    }

    default void onSpeedEndChanged(int time) {
        onEndTimeSpeedChanged(time);
    }

    default void onSpeedLeftChanged(float ratio) {
        onStartRatioChanged(ratio);
    }

    default void onSpeedRightChanged(float ratio) {
        onEndRatioChanged(ratio);
    }

    default void onStartChanged(float ratio) {
        onStartRatioChanged(ratio);
    }

    default void onEndChanged(float ratio) {
        onEndRatioChanged(ratio);
    }

    /**
     * The trim aliases forward to the trim methods, not to the speed ones; overriding
     * onStartTrimChanged catches both names.
     */
    default void onTrimStartChanged(int time) {
        onStartTrimChanged(time);
    }

    default void onTrimEndChanged(int time) {
        onEndTrimChanged(time);
    }

    default void onEffectStartChanged(int time) {
    }

    default void onEffectEndChanged(int time) {
    }

    default void onLayoutCompleted() {
    }
}
