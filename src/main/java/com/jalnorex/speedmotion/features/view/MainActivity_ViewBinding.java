/*
 * Connects MainActivity to the view tree it was inflated into. The constructor looks up each view
 * by id and stores it in the matching public field. Eleven of those views also get a debouncing
 * click listener, and every one of them hands the clicked view to target.onViewClicked. Required
 * lookups fail fast, while optional lookups may leave a field null. unbind undoes this in a fixed
 * order: first the listeners, then the fields.
 */
package com.jalnorex.speedmotion.features.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.ads.NativeAdLayout;
import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires MainActivity's fields and click handlers to the views of an already inflated layout, all
 * inside the constructor. The class keeps only its target, for unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it once and clears it straight away,
   * which is how a repeated unbind is detected.
   */
  public MainActivity target;
  
  /**
   * source must already hold MainActivity's layout. Any required lookup that misses throws
   * IllegalStateException, and its message names the field or method from the description string,
   * so a renamed or removed id fails here at bind time.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;
    // Reused for each view that gets both a field and a listener. The view is found once, then
    // cast into its field and given its listener.
    View view;
    // findRequiredView throws if the id is absent. The following findRequiredViewAsType searches
    // that view for the same id, which View.findViewById answers with the view itself, and casts
    // the result to ImageView.
    view = Utils.findRequiredView(source, R.id.icSetting, "field 'icSetting' and method 'onViewClicked'");
    target.icSetting = Utils.findRequiredViewAsType(view, R.id.icSetting, "field 'icSetting'", ImageView.class);
    // Every listener here forwards to the same onViewClicked and passes the clicked view, so one
    // method serves all eleven buttons. The debouncing base class forwards a click to doClick and
    // drops quick repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookups leave the field null when the layout has no view with this id, so code
    // reading appBar, txtLine, layoutSelect, layoutVideo, layoutAds, layoutMain or imgAdCross has
    // to allow for null.
    target.appBar = Utils.findOptionalViewAsType(source, R.id.app_bar, "field 'appBar'", RelativeLayout.class);
    target.txtLine = Utils.findOptionalViewAsType(source, R.id.txtLine, "field 'txtLine'", TextView.class);
    // The view is fetched with source.findViewById first and then passed in as the root to search,
    // so a match is the view itself. This field gets no click listener.
    target.layoutOption = Utils.findRequiredViewAsType(source.findViewById(R.id.layoutOption), R.id.layoutOption, "field 'layoutOption'", RelativeLayout.class);
    target.rcvListVideo = Utils.findRequiredViewAsType(source.findViewById(R.id.rcvListVideo), R.id.rcvListVideo, "field 'rcvListVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgSelectVideo, "field 'imgSelectVideo' and method 'onViewClicked'");
    target.imgSelectVideo = Utils.findRequiredViewAsType(view, R.id.imgSelectVideo, "field 'imgSelectVideo'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMyStudio, "field 'imgMyStudio' and method 'onViewClicked'");
    target.imgMyStudio = Utils.findRequiredViewAsType(view, R.id.imgMyStudio, "field 'imgMyStudio'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSelect = Utils.findOptionalViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnMoreApp, "field 'btnMoreApp' and method 'onViewClicked'");
    target.btnMoreApp = Utils.findRequiredViewAsType(view, R.id.btnMoreApp, "field 'btnMoreApp'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFeedback, "field 'btnFeedback' and method 'onViewClicked'");
    target.btnFeedback = Utils.findRequiredViewAsType(view, R.id.btnFeedback, "field 'btnFeedback'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.findRequiredViewAsType(view, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAds, "field 'btnAds' and method 'onViewClicked'");
    target.btnAds = Utils.findRequiredViewAsType(view, R.id.btnAds, "field 'btnAds'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutVideo = Utils.findOptionalViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
    target.layoutAds = Utils.findOptionalViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
    target.layoutMain = Utils.findOptionalViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.imgAdCross = Utils.findOptionalViewAsType(source, R.id.imgAdCross, "field 'imgAdCross'", ImageView.class);
    target.layoutBannerAds = Utils.findRequiredViewAsType(source.findViewById(R.id.layout_banner_ads), R.id.layout_banner_ads, "field 'layoutBannerAds'", LinearLayout.class);
    target.txtRecently = Utils.findRequiredViewAsType(source.findViewById(R.id.txtRecently), R.id.txtRecently, "field 'txtRecently'", TextView.class);
    target.txtMyStudio = Utils.findRequiredViewAsType(source.findViewById(R.id.txtMyStudio), R.id.txtMyStudio, "field 'txtMyStudio'", TextView.class);
    // imgAdchoice, txtSponsor and layoutAdCross also get listeners, so taps on the ad views reach
    // onViewClicked just like the menu buttons above.
    view = Utils.findRequiredView(source, R.id.imgAdchoice, "field 'imgAdchoice' and method 'onViewClicked'");
    target.imgAdchoice = Utils.findRequiredViewAsType(view, R.id.imgAdchoice, "field 'imgAdchoice'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSponsor, "field 'txtSponsor' and method 'onViewClicked'");
    target.txtSponsor = Utils.findRequiredViewAsType(view, R.id.txtSponsor, "field 'txtSponsor'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAdCross, "field 'layoutAdCross' and method 'onViewClicked'");
    target.layoutAdCross = Utils.findRequiredViewAsType(view, R.id.layoutAdCross, "field 'layoutAdCross'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSelectVideo = Utils.findRequiredViewAsType(source.findViewById(R.id.layoutSelectVideo), R.id.layoutSelectVideo, "field 'layoutSelectVideo'", RelativeLayout.class);
    target.layoutNativeAds = Utils.findRequiredViewAsType(source.findViewById(R.id.layout_native_ads), R.id.layout_native_ads, "field 'layoutNativeAds'", LinearLayout.class);
    // Cast to the Facebook NativeAdLayout type. If the view has another type,
    // findRequiredViewAsType throws IllegalStateException naming this field.
    target.nativeAdContainer = Utils.findRequiredViewAsType(source.findViewById(R.id.native_ad_container), R.id.native_ad_container, "field 'nativeAdContainer'", NativeAdLayout.class);
    target.layoutBody = Utils.findRequiredViewAsType(source.findViewById(R.id.layout_body), R.id.layout_body, "field 'layoutBody'", RelativeLayout.class);
    // icBuyPro is the last of the eleven clickable views, and unbind clears listeners on exactly
    // these eleven.
    view = Utils.findRequiredView(source, R.id.icBuyPro, "field 'icBuyPro' and method 'onViewClicked'");
    target.icBuyPro = Utils.findRequiredViewAsType(view, R.id.icBuyPro, "field 'icBuyPro'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the check so the field can be nulled before any view is touched.
    MainActivity target = this.target;
    // The first call leaves this.target null, so a repeated unbind throws here instead of working
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are nulled, because the fields are the only path
    // from this binding to those views. Views that only got a field need no listener cleanup.
    target.icSetting.setOnClickListener(null);
    target.imgSelectVideo.setOnClickListener(null);
    target.imgMyStudio.setOnClickListener(null);
    target.btnMoreApp.setOnClickListener(null);
    target.btnFeedback.setOnClickListener(null);
    target.btnShare.setOnClickListener(null);
    target.btnAds.setOnClickListener(null);
    target.imgAdchoice.setOnClickListener(null);
    target.txtSponsor.setOnClickListener(null);
    target.layoutAdCross.setOnClickListener(null);
    target.icBuyPro.setOnClickListener(null);
    // Every field the constructor set is nulled, optional ones included, so the activity no longer
    // holds its views. Nulling an optional field that was already null does no harm.
    target.icSetting = null;
    target.appBar = null;
    target.txtLine = null;
    target.layoutOption = null;
    target.rcvListVideo = null;
    target.imgSelectVideo = null;
    target.imgMyStudio = null;
    target.layoutSelect = null;
    target.btnMoreApp = null;
    target.btnFeedback = null;
    target.btnShare = null;
    target.btnAds = null;
    target.layoutVideo = null;
    target.layoutAds = null;
    target.layoutMain = null;
    target.imgAdCross = null;
    target.layoutBannerAds = null;
    target.txtRecently = null;
    target.txtMyStudio = null;
    target.imgAdchoice = null;
    target.txtSponsor = null;
    target.layoutAdCross = null;
    target.layoutSelectVideo = null;
    target.layoutNativeAds = null;
    target.nativeAdContainer = null;
    target.layoutBody = null;
    target.icBuyPro = null;
  }
}
