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

import unnamed.OnViewClickListener;
import unnamed.ViewFinder;

/**
 * Wires MainActivity's fields and click handlers to the views of an already inflated layout, all
 * inside the constructor. The class keeps no fields of its own.
 */
public class MainActivity_ViewBinding implements Unbinder {
  
  /**
   * target is final because each anonymous listener captures it, and every handler reaches the
   * activity through it. source has to be the root that holds every id used below.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // One local is reused for each view that gets both a field and a listener. Each listener is
    // attached before the local is reassigned, so a new lookup placed between a find and its
    // setOnClickListener would attach that listener to the wrong view.
    View view;
    // The text names both the field and the handler tied to this id. If either is renamed in
    // MainActivity, this text should change with it.
    view = ViewFinder.findRequiredView(source, R.id.icSetting, "field 'icSetting' and method 'onViewClicked'");
    target.icSetting = ViewFinder.findRequiredViewAsType(view, R.id.icSetting, "field 'icSetting'", ImageView.class);
    // Every listener passes the clicked view to the single onViewClicked, so that method has to
    // tell the sources apart by the view it gets. A new clickable id needs its own handling there.
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quoted name is the Java field, not the resource id. For example, id app_bar binds field
    // appBar and layout_ads binds layoutAds.
    target.appBar = ViewFinder.findOptionalViewAsType(source, R.id.app_bar, "field 'appBar'", RelativeLayout.class);
    target.txtLine = ViewFinder.findOptionalViewAsType(source, R.id.txtLine, "field 'txtLine'", TextView.class);
    // Here the view comes from a plain findViewById on source and is passed on with its id and the
    // expected RelativeLayout type.
    target.layoutOption = ViewFinder.findRequiredViewAsType(source.findViewById(R.id.layoutOption), R.id.layoutOption, "field 'layoutOption'", RelativeLayout.class);
    target.rcvListVideo = ViewFinder.findRequiredViewAsType(source.findViewById(R.id.rcvListVideo), R.id.rcvListVideo, "field 'rcvListVideo'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, R.id.imgSelectVideo, "field 'imgSelectVideo' and method 'onViewClicked'");
    target.imgSelectVideo = ViewFinder.findRequiredViewAsType(view, R.id.imgSelectVideo, "field 'imgSelectVideo'", ImageView.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.imgMyStudio, "field 'imgMyStudio' and method 'onViewClicked'");
    target.imgMyStudio = ViewFinder.findRequiredViewAsType(view, R.id.imgMyStudio, "field 'imgMyStudio'", ImageView.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSelect = ViewFinder.findOptionalViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btnMoreApp, "field 'btnMoreApp' and method 'onViewClicked'");
    target.btnMoreApp = ViewFinder.findRequiredViewAsType(view, R.id.btnMoreApp, "field 'btnMoreApp'", LinearLayout.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnFeedback, "field 'btnFeedback' and method 'onViewClicked'");
    target.btnFeedback = ViewFinder.findRequiredViewAsType(view, R.id.btnFeedback, "field 'btnFeedback'", LinearLayout.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = ViewFinder.findRequiredViewAsType(view, R.id.btnShare, "field 'btnShare'", LinearLayout.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btnAds, "field 'btnAds' and method 'onViewClicked'");
    target.btnAds = ViewFinder.findRequiredViewAsType(view, R.id.btnAds, "field 'btnAds'", LinearLayout.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutVideo = ViewFinder.findOptionalViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
    target.layoutAds = ViewFinder.findOptionalViewAsType(source, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
    target.layoutMain = ViewFinder.findOptionalViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.imgAdCross = ViewFinder.findOptionalViewAsType(source, R.id.imgAdCross, "field 'imgAdCross'", ImageView.class);
    target.layoutBannerAds = ViewFinder.findRequiredViewAsType(source.findViewById(R.id.layout_banner_ads), R.id.layout_banner_ads, "field 'layoutBannerAds'", LinearLayout.class);
    target.txtRecently = ViewFinder.findRequiredViewAsType(source.findViewById(R.id.txtRecently), R.id.txtRecently, "field 'txtRecently'", TextView.class);
    target.txtMyStudio = ViewFinder.findRequiredViewAsType(source.findViewById(R.id.txtMyStudio), R.id.txtMyStudio, "field 'txtMyStudio'", TextView.class);
    // imgAdchoice, txtSponsor and layoutAdCross all go to the same onViewClicked, so taps on the
    // ad label, the sponsor text and the ad area share one handler.
    view = ViewFinder.findRequiredView(source, R.id.imgAdchoice, "field 'imgAdchoice' and method 'onViewClicked'");
    target.imgAdchoice = ViewFinder.findRequiredViewAsType(view, R.id.imgAdchoice, "field 'imgAdchoice'", ImageView.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.txtSponsor, "field 'txtSponsor' and method 'onViewClicked'");
    target.txtSponsor = ViewFinder.findRequiredViewAsType(view, R.id.txtSponsor, "field 'txtSponsor'", TextView.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layoutAdCross, "field 'layoutAdCross' and method 'onViewClicked'");
    target.layoutAdCross = ViewFinder.findRequiredViewAsType(view, R.id.layoutAdCross, "field 'layoutAdCross'", RelativeLayout.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutSelectVideo = ViewFinder.findRequiredViewAsType(source.findViewById(R.id.layoutSelectVideo), R.id.layoutSelectVideo, "field 'layoutSelectVideo'", RelativeLayout.class);
    target.layoutNativeAds = ViewFinder.findRequiredViewAsType(source.findViewById(R.id.layout_native_ads), R.id.layout_native_ads, "field 'layoutNativeAds'", LinearLayout.class);
    target.nativeAdContainer = ViewFinder.findRequiredViewAsType(source.findViewById(R.id.native_ad_container), R.id.native_ad_container, "field 'nativeAdContainer'", NativeAdLayout.class);
    target.layoutBody = ViewFinder.findRequiredViewAsType(source.findViewById(R.id.layout_body), R.id.layout_body, "field 'layoutBody'", RelativeLayout.class);
    // icBuyPro follows the same pattern: the same view object is stored in the field and given the
    // listener.
    view = ViewFinder.findRequiredView(source, R.id.icBuyPro, "field 'icBuyPro' and method 'onViewClicked'");
    target.icBuyPro = ViewFinder.findRequiredViewAsType(view, R.id.icBuyPro, "field 'icBuyPro'", ImageView.class);
    view.setOnClickListener(new OnViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
