/*
 * Interstitial ad stage that passes calls on to an optional next stage. start marks the state
 * closed, may report a show request, and starts the next stage. It then registers an
 * activity-lifecycle bridge whose callback resets capping and releases that stage.
 */
package unnamed

internal class InterstitialController(
    private val host: AppHost,
    private val next: AdLifecycle?,
    private val notifyOnStart: Boolean
) : AdLifecycle() {

    override fun preload() {
        host.impressionTracker.requestLoad(AdFormat.INTERSTITIAL, null)
    }

    override fun start() {
        host.state.value = AdState.Status.Closed
        if (notifyOnStart) {
            host.impressionTracker.requestShow(AdFormat.INTERSTITIAL, null)
        }
        next?.start()

        val application = (host.application)
        application.registerActivityLifecycleCallbacks(
            ActivityCallbackBridge(
                application,
                InterstitialActivityCallback(
                    host,
                    next
                )
            )
        )
    }

    /**
     * Any event sets the state back to active before being passed on.
     */
    override fun dispatchEvent(event: AdEvent) {
        host.state.value = AdState.Status.Active
        next?.dispatchEvent(event)
    }

    override fun release() {
        // Do nothing
    }
}
