package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. It loads no ad: every load reports "failed to load" (no fill) on the main thread, so each screen runs its own failure path. Pre-v20 native ad loader: no native ad is ever delivered. */
public class AdLoader {
  private final AdListener listener;

  AdLoader(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
      }
    });
  }

  public static class Builder {
    private AdListener listener;

    public Builder(Context context, String adUnitId) {
    }

    /**
     * The listener is dropped, so no native ad reaches the caller, and only the AdListener hears
     * the failure.
     */
    public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(listener);
    }
  }
}
