/*
 * Debug-menu action that, when the ad manager's provider is AppLovin, opens the AppLovin SDK
 * mediation debugger for its application; for other providers it does nothing.
 */
package unnamed

import com.applovin.sdk.AppLovinSdk

internal class MediationDebuggerAction(private val owner: HelperCore) : DebugMenu.Action {
	override fun perform() {
		val provider = owner.adManager.adsProvider
		if (provider == AppConfig.AdsProvider.APPLOVIN) {
			when (provider) {
				AppConfig.AdsProvider.APPLOVIN -> AppLovinSdk.getInstance(owner.adManager.application).showMediationDebugger()
				else -> owner.adManager.log.error("Current provider doesn't support debug screen. " + owner.adManager.adsProvider)
			}
		}
	}
}
