/*
 * Binds MainActivity's header and wires its four buttons, giving each button its own debouncing
 * listener that forwards to MainActivity.onClick.
 */
package com.jalnorex.speedmotion.features.main;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public View createNewButton;
  public View settingButton;
  public View savedVideoButton;
  public View removeAdsButton;

  public MainActivity_ViewBinding(final MainActivity target, View view) {
    // The view at the header id must be a RelativeLayout, or the cast fails here.
    target.header = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.header, "field 'header'"), R.id.header, "field 'header'", RelativeLayout.class);
    // Utils.findRequiredView throws IllegalStateException when the id is missing from the layout,
    // naming the binding from its last argument in the message.
    View createNew = Utils.findRequiredView(view, R.id.btn_create_new, "method 'onClick'");
    createNewButton = createNew;
    createNew.setOnClickListener(new CreateNewClickListener(target));
    View setting = Utils.findRequiredView(view, R.id.btn_setting, "method 'onClick'");
    settingButton = setting;
    setting.setOnClickListener(new SettingClickListener(target));
    View savedVideo = Utils.findRequiredView(view, R.id.btn_saved_video, "method 'onClick'");
    savedVideoButton = savedVideo;
    savedVideo.setOnClickListener(new SavedVideoClickListener(target));
    View removeAds = Utils.findRequiredView(view, R.id.btn_remove_ads, "method 'onClick'");
    removeAdsButton = removeAds;
    removeAds.setOnClickListener(new RemoveAdsClickListener(target));
  }

  public void unbind() {
    
  }
}
