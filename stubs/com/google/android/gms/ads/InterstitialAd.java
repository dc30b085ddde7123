package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. It loads no ad: every load reports "failed to load" (no fill) on the main thread, so each screen runs its own failure path. Pre-v20 interstitial: never loaded, so never shown. */
public final class InterstitialAd {
  private AdListener listener;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    // Posted, so a listener set right after loadAd still hears the failure.
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
      }
    });
  }

  public boolean isLoaded() {
    return false;
  }

  /**
   * Does nothing, as isLoaded is always false here.
   */
  public void show() {
  }
}
