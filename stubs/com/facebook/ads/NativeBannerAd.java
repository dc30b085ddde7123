package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** Stand-in for the Facebook Audience Network SDK, which no package registry serves: called members only. It loads no ad: every load reports an error (no fill) on the main thread, so each screen runs its own failure path. The native banner never loads, so its texts stay empty. */
public class NativeBannerAd implements Ad {
  private NativeAdListener listener;

  public NativeBannerAd(Context context, String placementId) {
  }

  public void setAdListener(NativeAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onError(this, AdError.NO_FILL);
      }
    });
  }

  public void unregisterView() {
  }

  public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
  }

  /**
   * Returns null, not an empty string, as do the other text getters here.
   */
  public String getAdCallToAction() {
    return null;
  }

  public boolean hasCallToAction() {
    return false;
  }

  public String getAdvertiserName() {
    return null;
  }

  public String getAdSocialContext() {
    return null;
  }

  public String getSponsoredTranslation() {
    return null;
  }
}
