/*
 * Connects ShareActivity to its inflated layout. The constructor looks up every required view in
 * source and casts three of them into the activity's fields. It gives each clickable view its own
 * debounced listener, and all of these call onViewClicked. The clickable views are kept in fields
 * so that unbind can detach their listeners. unbind clears both the activity fields and the
 * listeners, and it can run only once per binding.
 */
package com.jalnorex.speedmotion.features.view.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public View homeButtonView;

  public View shareButtonView;

  public View renameButtonView;

  public View deleteButtonView;

  public View backButtonView;

  public View playButtonView;

  public View controlView;

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;
    // findRequiredView throws if the id is absent from source, and castView throws if the view has
    // the wrong type; the quoted text names the field in that error.
    target.playerView = Utils.castView(
        Utils.findRequiredView(source, R.id.video_preview, "field 'playerView'"),
        R.id.video_preview, "field 'playerView'", PlayerView.class);
    View view;
    // btn_play is both a field and a click target, so a single lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new ShareActivity_ViewBinding$PlayButtonClick(target));
    target.bottomBar = Utils.castView(
        Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'"),
        R.id.bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.control_view, "method 'onViewClicked'");
    controlView = view;
    view.setOnClickListener(new ShareActivity_ViewBinding$ControlViewClick(target));
    view = Utils.findRequiredView(source, R.id.img_home, "method 'onViewClicked'");
    homeButtonView = view;
    view.setOnClickListener(new ShareActivity_ViewBinding$HomeButtonClick(target));
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    shareButtonView = view;
    view.setOnClickListener(new ShareActivity_ViewBinding$ShareButtonClick(target));
    view = Utils.findRequiredView(source, R.id.btn_rename, "method 'onViewClicked'");
    renameButtonView = view;
    view.setOnClickListener(new ShareActivity_ViewBinding$RenameButtonClick(target));
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new ShareActivity_ViewBinding$BackButtonClick(target));
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    deleteButtonView = view;
    view.setOnClickListener(new ShareActivity_ViewBinding$DeleteButtonClick(target));
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // target is nulled on the next line before anything else is cleared, so a second unbind call
    // fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.btnPlay = null;
    target.bottomBar = null;

    // Removing each listener drops the views' references to ShareActivity held through the
    // listeners' target fields.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    controlView.setOnClickListener(null);
    controlView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    renameButtonView.setOnClickListener(null);
    renameButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
