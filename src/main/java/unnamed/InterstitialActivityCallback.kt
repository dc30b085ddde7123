/*
 * Runs as an activity callback to restart interstitial capping by resetting its timer and counter
 * and marking the ad state active.
 */
package unnamed

import android.app.Activity

internal class InterstitialActivityCallback(
    private val host: AppHost,
    private val next: AdLifecycle?
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        host.logger.info("Update interstitial capping time")
        host.capping().also {
            it.timer.reset()
            it.counter.reset()
        }
        host.state.value = AdState.Status.Active
        // A global capping type keeps the last show time across sessions
        if (host.settings[AdConfig.INTERSTITIAL_CAPPING_TYPE] == AdConfig.CappingType.GLOBAL) {
            host.storage.putLong(
                "interstitial_capping_timestamp", System.currentTimeMillis()
            )
        }
        // The next stage is released only after capping and state have been updated.
        next?.release()
    }
}
