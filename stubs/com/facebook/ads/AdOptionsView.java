package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the Facebook Audience Network SDK, which no package registry serves: called members only. It loads no ad: every load reports an error (no fill) on the main thread, so each screen runs its own failure path. An empty view. */
public class AdOptionsView extends LinearLayout {
  public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
    super(context);
  }
}
