package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. Pre-v20 native-ad format; no native ad is ever loaded. */
public abstract class UnifiedNativeAd {
  public abstract String getHeadline();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract NativeAd.Image getIcon();

  public abstract String getPrice();

  public abstract String getStore();

  public abstract Double getStarRating();

  public abstract String getAdvertiser();

  public abstract MediaContent getMediaContent();

  public abstract void destroy();

  public interface OnUnifiedNativeAdLoadedListener {
    void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
  }
}
