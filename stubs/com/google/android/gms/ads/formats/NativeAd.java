package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. Pre-v20 native-ad format; no native ad is ever loaded. */
public abstract class NativeAd {
  public abstract static class Image {
    public abstract Drawable getDrawable();
  }
}
