package com.google.android.gms.ads.formats;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. Pre-v20 native-ad format; no native ad is ever loaded. */
public final class NativeAdOptions {
  public static final class Builder {
    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
