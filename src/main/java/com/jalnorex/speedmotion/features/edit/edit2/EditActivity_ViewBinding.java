/*
 * Connects EditActivity's fields to its layout: the constructor finds each required view by
 * resource id in the given root, casts it to the field's widget type and stores it on the
 * activity. Seven controls also get a debouncing listener from this package, and each listener
 * passes the tapped view to the activity's single onViewClicked. Lookups run once, in order, and
 * the first missing or mistyped view throws and stops the rest.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.speedview.SpeedView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.TimeBarView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;

import butterknife.internal.Utils;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * References to the clickable views only; display-only views are kept solely on the activity.
   */
  public View btnPlayView;

  public View imgBackView;

  public View btnSoundView;

  public View btnEnhanceView;

  public View layoutPreviewView;

  public View btnFullView;

  public View txtSaveView;

  /**
   * Every id below must exist in source: Utils.findRequiredView throws IllegalStateException
   * naming the field when an id is absent, and Utils.castView throws when the widget class
   * differs, so a layout change must be matched here.
   */
  public EditActivity_ViewBinding(EditActivity target, View source) {
    // Reused for each clickable view so one lookup serves the cast, the stored reference and the
    // listener.
    View view;
    // The description string only feeds the error message, and it names the method because this
    // view is also wired for clicks.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    this.btnPlayView = view;
    // The listener holds the activity, not the binding, so onViewClicked must tell controls apart
    // by the view it receives.
    view.setOnClickListener(new PlayClickListener(target));
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    this.imgBackView = view;
    view.setOnClickListener(new BackClickListener(target));
    // Display-only views are found and cast in one expression and get no listener.
    target.imgVolume = Utils.castView(
        Utils.findRequiredView(source, R.id.img_volume, "field 'imgVolume'"), R.id.img_volume,
        "field 'imgVolume'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onViewClicked'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
    this.txtSaveView = view;
    view.setOnClickListener(new SaveClickListener(target));
    target.speedView = Utils.castView(
        Utils.findRequiredView(source, R.id.spView, "field 'speedView'"), R.id.spView,
        "field 'speedView'", SpeedView.class);
    target.videoSeekBar = Utils.castView(
        Utils.findRequiredView(source, R.id.video_seek_bar, "field 'videoSeekBar'"), R.id.video_seek_bar,
        "field 'videoSeekBar'", VideoSeekBar.class);
    target.timeBarView = Utils.castView(
        Utils.findRequiredView(source, R.id.time_view, "field 'timeBarView'"), R.id.time_view,
        "field 'timeBarView'", TimeBarView.class);
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btnSound' and method 'onViewClicked'");
    target.btnSound = Utils.castView(view, R.id.btn_sound, "field 'btnSound'", LinearLayout.class);
    this.btnSoundView = view;
    view.setOnClickListener(new SoundClickListener(target));
    view = Utils.findRequiredView(source, R.id.btnEnhance, "field 'btnEnhance' and method 'onViewClicked'");
    target.btnEnhance = Utils.castView(view, R.id.btnEnhance, "field 'btnEnhance'", LinearLayout.class);
    this.btnEnhanceView = view;
    // Enhance is clickable on this screen, whereas EnhanceActivity_ViewBinding binds btnEnhance
    // without a listener.
    view.setOnClickListener(new EnhanceClickListener(target));
    target.layoutSpeed = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_speed, "field 'layoutSpeed'"), R.id.layout_speed,
        "field 'layoutSpeed'", ConstraintLayout.class);
    target.layoutSelectSpeed = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_select_speed, "field 'layoutSelectSpeed'"),
        R.id.layout_select_speed, "field 'layoutSelectSpeed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_preview,
        "field 'layoutPreview' and method 'onViewClicked'");
    target.layoutPreview = Utils.castView(view, R.id.layout_preview, "field 'layoutPreview'",
        LinearLayout.class);
    this.layoutPreviewView = view;
    view.setOnClickListener(new PreviewClickListener(target));
    target.constraint = Utils.castView(
        Utils.findRequiredView(source, R.id.view_constraint, "field 'constraint'"), R.id.view_constraint,
        "field 'constraint'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_full, "field 'btnFull' and method 'onViewClicked'");
    target.btnFull = Utils.castView(view, R.id.btn_full, "field 'btnFull'", ImageView.class);
    this.btnFullView = view;
    view.setOnClickListener(new FullClickListener(target));
    target.txtTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title,
        "field 'txtTitle'", TextView.class);
    // Stored as plain View with no cast, so any widget type with these ids is accepted.
    target.appBar = Utils.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.viewBlack = Utils.findRequiredView(source, R.id.view_black, "field 'viewBlack'");
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
