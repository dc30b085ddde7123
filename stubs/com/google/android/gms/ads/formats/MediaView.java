package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. Pre-v20 native-ad format; no native ad is ever loaded. A plain view, usable in XML. */
public class MediaView extends FrameLayout {
  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Ignores the content, so the view stays empty.
   */
  public void setMediaContent(MediaContent content) {
  }
}
