package com.jalnorex.speedmotion.features.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.facebook.ads.NativeAdLayout;
import com.jalnorex.slowmotion.fastmotion.video.R;

import unnamed.OnViewClickListener;
import unnamed.ViewFinder;

/**
 * Binds SettingActivity's fields and sends every listed click to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    View view;
    // imgBack is both a field and a click source. Its id matches the imgBack case in
    // onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = ViewFinder.findRequiredViewAsType(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These optional lookups get no listener; they only fill fields.
    target.imgMoreApp = ViewFinder.findOptionalViewAsType(source, R.id.imgMoreApp, "field 'imgMoreApp'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.layoutMoreApp, "field 'layoutMoreApp' and method 'onViewClicked'");
    target.layoutMoreApp = ViewFinder.findRequiredViewAsType(view, R.id.layoutMoreApp, "field 'layoutMoreApp'", LinearLayout.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgNotification = ViewFinder.findOptionalViewAsType(source, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.layoutFeedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = ViewFinder.findRequiredViewAsType(view, R.id.layoutFeedback, "field 'layoutFeedback'", LinearLayout.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShareApp = ViewFinder.findOptionalViewAsType(source, R.id.imgShareApp, "field 'imgShareApp'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.layoutShareApp, "field 'layoutShareApp' and method 'onViewClicked'");
    target.layoutShareApp = ViewFinder.findRequiredViewAsType(view, R.id.layoutShareApp, "field 'layoutShareApp'", LinearLayout.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCheck = ViewFinder.findOptionalViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.imgPolicy = ViewFinder.findOptionalViewAsType(source, R.id.imgPolicy, "field 'imgPolicy'", ImageView.class);
    // These are the ad containers that onCreate, loadBannerAd and populateNativeAd use. Id
    // native_banner_ad_container binds field nativeAdLayout.
    target.layoutBannerAds = ViewFinder.findOptionalViewAsType(source, R.id.layout_banner_ads, "field 'layoutBannerAds'", LinearLayout.class);
    target.nativeAdLayout = ViewFinder.findOptionalViewAsType(source, R.id.native_banner_ad_container, "field 'nativeAdLayout'", NativeAdLayout.class);
    target.layoutAds = ViewFinder.findOptionalViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
    // layoutCheckUpdate and layoutPolicy get a listener but no field. Their ids must stay the same
    // as the cases in onViewClicked, otherwise taps fall through the switch and do nothing.
    view = ViewFinder.findRequiredView(source, R.id.layoutCheckUpdate, "method 'onViewClicked'");
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layoutPolicy, "method 'onViewClicked'");
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
