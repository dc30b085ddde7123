/*
 * Connects SettingActivity to its inflated layout. Six views get debouncing listeners that forward
 * the clicked view to target.onViewClicked, and four of those are also stored in the activity's
 * fields. The image views and ad containers are looked up as optional fields with no listener.
 * layoutCheckUpdate and layoutPolicy have no field on the activity, so the binding holds them
 * itself. unbind may run only once: it clears the six listeners, nulls every field it set and
 * drops its own references.
 */
package com.jalnorex.speedmotion.features.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.facebook.ads.NativeAdLayout;
import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;
  /**
   * Kept only so unbind can remove the update row's listener, since the activity has no field for
   * this view.
   */
  public View layoutCheckUpdateView;
  public View layoutPolicyView;
  
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;
    View view;
    // Required lookup: a layout without imgBack makes the constructor throw IllegalStateException,
    // naming this field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.findRequiredViewAsType(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookups return null when the id is missing, so imgMoreApp, imgNotification,
    // imgShareApp, imgCheck and imgPolicy may be null.
    target.imgMoreApp = Utils.findOptionalViewAsType(source, R.id.imgMoreApp, "field 'imgMoreApp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutMoreApp, "field 'layoutMoreApp' and method 'onViewClicked'");
    target.layoutMoreApp = Utils.findRequiredViewAsType(view, R.id.layoutMoreApp, "field 'layoutMoreApp'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgNotification = Utils.findOptionalViewAsType(source, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutFeedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = Utils.findRequiredViewAsType(view, R.id.layoutFeedback, "field 'layoutFeedback'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShareApp = Utils.findOptionalViewAsType(source, R.id.imgShareApp, "field 'imgShareApp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutShareApp, "field 'layoutShareApp' and method 'onViewClicked'");
    target.layoutShareApp = Utils.findRequiredViewAsType(view, R.id.layoutShareApp, "field 'layoutShareApp'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCheck = Utils.findOptionalViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.imgPolicy = Utils.findOptionalViewAsType(source, R.id.imgPolicy, "field 'imgPolicy'", ImageView.class);
    // These three lookups are optional as well. SettingActivity reads layoutAds, layoutBannerAds
    // and nativeAdLayout directly when it shows or hides ads, so the layout has to provide them.
    target.layoutBannerAds = Utils.findOptionalViewAsType(source, R.id.layout_banner_ads, "field 'layoutBannerAds'", LinearLayout.class);
    target.nativeAdLayout = Utils.findOptionalViewAsType(source, R.id.native_banner_ad_container, "field 'nativeAdLayout'", NativeAdLayout.class);
    target.layoutAds = Utils.findOptionalViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
    // Listener only, no field: the handler passes the view, and onViewClicked matches its id
    // against R.id.layoutCheckUpdate.
    view = Utils.findRequiredView(source, R.id.layoutCheckUpdate, "method 'onViewClicked'");
    layoutCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPolicy, "method 'onViewClicked'");
    layoutPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners on views with activity fields are removed before those fields are nulled, because
    // the fields are the only way to reach the views.
    target.imgBack.setOnClickListener(null);
    target.layoutMoreApp.setOnClickListener(null);
    target.layoutFeedback.setOnClickListener(null);
    target.layoutShareApp.setOnClickListener(null);
    target.imgBack = null;
    target.imgMoreApp = null;
    target.layoutMoreApp = null;
    target.imgNotification = null;
    target.layoutFeedback = null;
    target.imgShareApp = null;
    target.layoutShareApp = null;
    target.imgCheck = null;
    target.imgPolicy = null;
    target.layoutBannerAds = null;
    target.nativeAdLayout = null;
    target.layoutAds = null;
    // The two views without activity fields are cleared last, through the binding's own
    // references.
    layoutCheckUpdateView.setOnClickListener(null);
    layoutCheckUpdateView = null;
    layoutPolicyView.setOnClickListener(null);
    layoutPolicyView = null;
  }
}
