package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. Pre-v20 native-ad format; no native ad is ever loaded. A plain view group, usable in XML, that only keeps the asset views it is given. */
public class UnifiedNativeAdView extends FrameLayout {
  private MediaView mediaView;
  private View headlineView;
  private View bodyView;
  private View callToActionView;
  private View iconView;
  private View priceView;
  private View starRatingView;
  private View storeView;
  private View advertiserView;

  public UnifiedNativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMediaView(MediaView v) { mediaView = v; }
  public MediaView getMediaView() { return mediaView; }
  public void setHeadlineView(View v) { headlineView = v; }
  public View getHeadlineView() { return headlineView; }
  public void setBodyView(View v) { bodyView = v; }
  public View getBodyView() { return bodyView; }
  public void setCallToActionView(View v) { callToActionView = v; }
  public View getCallToActionView() { return callToActionView; }
  public void setIconView(View v) { iconView = v; }
  public View getIconView() { return iconView; }
  public void setPriceView(View v) { priceView = v; }
  public View getPriceView() { return priceView; }
  public void setStarRatingView(View v) { starRatingView = v; }
  public View getStarRatingView() { return starRatingView; }
  public void setStoreView(View v) { storeView = v; }
  public View getStoreView() { return storeView; }
  public void setAdvertiserView(View v) { advertiserView = v; }
  public View getAdvertiserView() { return advertiserView; }

  /**
   * Does nothing with the ad, so the stored asset views are neither filled nor registered for
   * clicks and impressions as the SDK does.
   */
  public void setNativeAd(UnifiedNativeAd ad) {
  }
}
