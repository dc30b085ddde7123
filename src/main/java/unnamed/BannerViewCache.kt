/*
 * Keeps one banner ad loaded ahead of time so that adaptive anchored banner requests can be
 * answered without waiting. preloadNextBanner loads a banner on the main dispatcher and publishes
 * the result in bannerState. getBanner uses that result if its size matches; otherwise
 * getBannerFromProvider waits for a fresh load. After serving a banner, getBanner clears the state
 * and starts the next preload at the same size. Other size types, or a disabled cache, go straight
 * to loadBanner, which builds an AdMob or AppLovin view and suspends until its load listener
 * resumes.
 */
package unnamed

import android.app.Application
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zipoapps.ads.config.PHAdSize
import com.zipoapps.ads.config.PHAdSize.SizeType
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class BannerViewCache(
    private val adsProvider: AppConfig.AdsProvider,
    private val application: Application,
    private val adUnitId: String
) {

    companion object {
        /**
         * Width of the last adaptive request, shared by all instances. init preloads with this
         * width, so before any request the first preload uses width 0.
         */
        var cachedBannerWidth = 0

        /**
         * Only these size types use the cache; every other type is loaded directly on each call.
         */
        private val adaptiveSizeTypes =
            listOf(SizeType.ADAPTIVE_ANCHORED)
    }

    private val log by LoggerProperty(BannerViewCache::class.java.simpleName)

    /**
     * Latest finished preload, success or failure, together with the size it was loaded for. Null
     * means nothing is ready, and setting it back to null consumes the stored result.
     */
    private val bannerState = MutableStateFlow<AdResultContainer?>(null)

    /**
     * Lets only one preload run at a time. A call made while one is running is dropped, even if it
     * asks for a different size.
     */
    private var isPreloading = false
    /**
     * Stays true until the first cached getBanner completes; it only adds a hint to the
     * size-mismatch log.
     */
    private var initialLoad = true

    init {
        if (HelperCore.getInstance().configuration.get(AppConfig.BANNER_CACHE_ENABLED)) {
            preloadNextBanner(PHAdSize(
                SizeType.ADAPTIVE_ANCHORED,
                cachedBannerWidth
            ))
        }
    }

    suspend fun getBanner(adLabel: String, requestedSize: PHAdSize, callbacks: AdLoadCallbacks): AdResult<View> {
        val isAdaptiveSize = requestedSize.sizeType in adaptiveSizeTypes
        if (isAdaptiveSize && HelperCore.getInstance().configuration.get(AppConfig.BANNER_CACHE_ENABLED)) {
            cachedBannerWidth = requestedSize.width
            // A stored result is reused only if width and height each differ by less than 3 px.
            // For example, stored 320x50 serves a 321x50 request, but not 324x50.
            val result = bannerState.value?.takeIf {
                requestedSize.isSameSize(it.size)
            } ?: run {
                log.debug("Preloaded result not found. waiting")
                getBannerFromProvider(requestedSize)
            }
            // The preload ran with a listener that only logs failures. So here the caller's
            // callbacks are attached to the view and told about the outcome directly.
            if (result.result.isSuccessful()) {
                when (adsProvider) {
                    AppConfig.AdsProvider.ADMOB -> {
                        // The cast matches the view type that loadBanner builds for the same
                        // provider.
                        val adView = result.result.valueOrNull()!! as AdView
                        adView.adListener = AdMobBannerCallbackListener(callbacks)
                    }
                    AppConfig.AdsProvider.APPLOVIN -> {
                        val adView = result.result.valueOrNull()!! as MaxAdView
                        adView.setListener(AppLovinBannerCallbackListener(callbacks))
                    }
                }
                callbacks.onAdLoaded()
            } else {
                // Failures are reported with code 1 and the failure's message, or an empty string
                // if it has none.
                callbacks.onAdFailedToLoad(AdLoadError(
                    1,
                    result.result.errorOrNull()?.message.orEmpty(),
                    "",
                    null
                ))
            }
            // Clears the served result so it is not handed out again, then queues the next banner
            // at the same size.
            bannerState.emit(null)
            preloadNextBanner(requestedSize)
            initialLoad = false
            return result.result
        } else {
            log.debug("getBanner()-> SizeType is not ADAPTIVE_ANCHORED or caching is  disabled")
            return loadBanner(adLabel, requestedSize, callbacks)
        }
    }

    /**
     * Clears any stale state, then makes at most two attempts. Each attempt starts a preload,
     * which is skipped if one is already running, and waits up to 10 s. A successful banner of the
     * wrong size is dropped and retried. Any failure, including a timeout, ends the loop at once.
     */
    private suspend fun getBannerFromProvider(size: PHAdSize): AdResultContainer {
        // Clear previous state
        bannerState.emit(null)
        var result: AdResultContainer? = null
        var attempt = 0
        // A banner of the wrong size is dropped and another one is requested
        while (result == null && attempt++ < 2) {
            preloadNextBanner(size)
            waitForBanner(10000)
            // waitForBanner leaves the state non-null whether it succeeded or timed out, so this
            // call does not wait further.
            bannerState.filterNotNull().first()
            log.debug("Wait is complete. Banner result is ready")
            // Any non-Success result becomes a failure with a null size, which ends the loop.
            result = if (bannerState.value?.result is AdResult.Success) {
                if (size.isSameSize(bannerState.value?.size)) {
                    AdResultContainer(
                        result = bannerState.value!!.result,
                        size = size
                    )
                } else {
                    log.error("Banner size differs from requested. Requested:[$size] Received:[${bannerState.value?.size}]")
                    if (initialLoad) {
                        log.error("Please update 'ph_standard_banner_side_margin' attribute in SplashScreen theme")
                    }
                    // Drops the mismatched banner so that the next attempt waits for a newly
                    // loaded one.
                    bannerState.emit(null)
                    null
                }
            } else {
                AdResultContainer(
                    result = AdResult.Failure(IOException("Can't load banner")),
                    size = null
                )
            }
        }
        return result
            ?: AdResultContainer(
                result = AdResult.Failure(IOException("Failed to load banner with attempts: $attempt")),
                size = null
            )
    }

    /**
     * Suspends until the provider's load listener, which receives the continuation, resumes it. An
     * exception thrown while building the view resumes with a Failure, but only if the
     * continuation is still active.
     */
    suspend fun loadBanner(adLabel: String, size: PHAdSize, callbackListener: AdLoadCallbacks): AdResult<View> {
        log.debug("loadBanner()-> Loading banner with width: ${size.width}")
        return when (adsProvider) {
            AppConfig.AdsProvider.ADMOB -> {
                suspendCancellableCoroutine { continuation ->
                    try {
                        val adView = AdView(application)

                        // Falls back to the standard banner size when the requested size gives no
                        // AdSize.
                        adView.adSize = size.asAdSize(application) ?: AdSize.BANNER
                        adView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                        adView.adUnitId = adLabel
                        adView.onPaidEventListener = AdMobPaidEventListener(adView)
                        adView.adListener = AdMobBannerLoadListener(
                            callbackListener,
                            continuation,
                            application,
                            adView,
                        )
                        adView.loadAd(
                            AdRequest.Builder()
                                .build()
                        )
                    } catch (e: Exception) {
                        if (continuation.isActive) {
                            continuation.resume(AdResult.Failure(e))
                        }
                    }
                }
            }

            AppConfig.AdsProvider.APPLOVIN -> {
                suspendCancellableCoroutine { continuation ->
                    try {
                        // A null size type, FIXED or ADAPTIVE_ANCHORED loads a BANNER format at 50
                        // dp height. Any other type loads MREC at 250 dp. The width always matches
                        // the parent.
                        val maxAdFormat = if (size.sizeType == null || size.sizeType in listOf(
                                SizeType.FIXED,
                                SizeType.ADAPTIVE_ANCHORED
                            )
                        ) {
                            MaxAdFormat.BANNER
                        } else {
                            MaxAdFormat.MREC
                        }
                        val adView = MaxAdView(adLabel, maxAdFormat, application).apply {
                            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                            setRevenueListener(AppLovinRevenueListener)
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                when (size.sizeType ) {
                                    null,
                                    SizeType.FIXED,
                                    SizeType.ADAPTIVE_ANCHORED -> AppLovinSdkUtils.dpToPx(application, 50)
                                    else -> AppLovinSdkUtils.dpToPx(application, 250)
                                },
                            )
                            setListener(
                                AppLovinBannerLoadListener(
                                    continuation,
                                    callbackListener,
                                    this,
                                    application,
                                )
                            )
                            id = ViewCompat.generateViewId()
                            loadAd()
                        }
                    } catch (e: Exception) {
                        if (continuation.isActive) {
                            continuation.resume(AdResult.Failure(e))
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the load in a new main-dispatcher scope that is not tied to any lifecycle. The
     * finished result, success or failure, is published together with the requested size before
     * the flag is cleared.
     */
    private fun preloadNextBanner(
        size: PHAdSize
    ) {
        if (isPreloading) return
        isPreloading = true
        CoroutineScope(Dispatchers.Main).launch {
            val result = loadBanner(
                adLabel = adUnitId,
                size = size,
                callbackListener = PreloadFailureListener()
            )
            log.debug("preloadNextBanner()-> Banner load finished with success: ${result.isSuccessful()} Error: ${result.errorOrNull()}")
            bannerState.emit(AdResultContainer(
                result = result,
                size = size,
            ))
            isPreloading = false
        }
    }

    /**
     * Returns true if a non-null state appears within the timeout. Otherwise it writes a timeout
     * failure into the state and returns false. A preload that finishes later overwrites that
     * failure.
     */
    private suspend fun waitForBanner(timeoutMs: Long): Boolean = withTimeoutOrNull(timeoutMs) {
        bannerState.filterNotNull().first()
        true
    } ?: run {
        log.error("Can't load banner. Timeout reached")
        bannerState.value = AdResultContainer(
            result = AdResult.Failure(IOException("Can't load banner. Timeout reached")),
            size = null
        )
        false
    }

    inner class PreloadFailureListener: AdLoadCallbacks() {
        override fun onAdFailedToLoad(error: AdLoadError) {
            log.error("onAdFailedToLoad()-> called. Error: $error")
        }
    }

    /**
     * A null size marks a failure that has no usable banner size.
     */
    data class AdResultContainer(
        val result: AdResult<View>,
        val size: PHAdSize?,
    )

    /**
     * For example, 320x50 and 322x51 count as the same size, while 320x50 and 323x50 do not.
     */
    private fun PHAdSize.isSameSize(other: PHAdSize?): Boolean {
       return other != null && (abs(width - other.width) < 3 && abs(height - other.height) < 3)
    }

}
