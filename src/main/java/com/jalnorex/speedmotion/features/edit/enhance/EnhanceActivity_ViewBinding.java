/*
 * Connects EnhanceActivity's fields to its layout: the constructor finds each required view by
 * resource id in the given root, casts it to the field's type and assigns it to the activity. Ten
 * controls also get a debouncing listener from this package, and each listener sends the tapped
 * view to the activity's one onViewClicked method. The binding keeps its own reference to each of
 * those ten views. Lookups run once, in order, so the first missing or mistyped id throws and
 * leaves later fields unset.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.IconBarView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.TimeBarView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;

import butterknife.internal.Utils;

/**
 * Built with the activity and a root view; all the activity fields below are set only if the
 * constructor returns normally.
 */
public class EnhanceActivity_ViewBinding implements Unbinder {
  /**
   * One reference per view that received a click listener; display-only views are stored only on
   * the activity.
   */
  public View btnPlayView;

  public View imgBackView;

  public View btnSoundView;

  public View btnEffectView;

  public View btnMusicView;

  public View btnSendEffectView;

  public View layoutPreviewView;

  public View btnScreenView;

  public View txtSaveView;

  public View btnTrimView;

  /**
   * Any id used below must be present in source: Utils.findRequiredView throws
   * IllegalStateException naming the field when it is not, and Utils.castView throws when the
   * found view is not of the requested class.
   */
  public EnhanceActivity_ViewBinding(EnhanceActivity target, View source) {
    // Reused for each clickable view so one lookup serves the cast, the stored reference and the
    // listener.
    View view;
    // The description text appears only in the error message and mentions onViewClicked because
    // this view is also wired for clicks.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    this.btnPlayView = view;
    // The listener keeps the activity, not this binding, so onViewClicked has to distinguish
    // controls by the view passed in.
    view.setOnClickListener(new PlayClickListener(target));
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    this.imgBackView = view;
    view.setOnClickListener(new BackClickListener(target));
    // Display-only views are found and cast in one expression and get no listener or binding
    // field.
    target.imgVolume = Utils.castView(
        Utils.findRequiredView(source, R.id.img_volume, "field 'imgVolume'"), R.id.img_volume,
        "field 'imgVolume'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onViewClicked'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
    this.txtSaveView = view;
    view.setOnClickListener(new SaveClickListener(target));
    target.videoSeekBar = Utils.castView(
        Utils.findRequiredView(source, R.id.video_seek_bar, "field 'videoSeekBar'"), R.id.video_seek_bar,
        "field 'videoSeekBar'", VideoSeekBar.class);
    target.timeBarView = Utils.castView(
        Utils.findRequiredView(source, R.id.time_view, "field 'timeBarView'"), R.id.time_view,
        "field 'timeBarView'", TimeBarView.class);
    // The two lists are only bound here; adapters and layout managers are not set by this binding.
    target.rcvEffect = Utils.castView(
        Utils.findRequiredView(source, R.id.rcv_effect, "field 'rcvEffect'"), R.id.rcv_effect,
        "field 'rcvEffect'", RecyclerView.class);
    target.rcvMusic = Utils.castView(
        Utils.findRequiredView(source, R.id.rcv_music, "field 'rcvMusic'"), R.id.rcv_music,
        "field 'rcvMusic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_sound, "field 'btnSound' and method 'onViewClicked'");
    target.btnSound = Utils.castView(view, R.id.btn_sound, "field 'btnSound'", LinearLayout.class);
    this.btnSoundView = view;
    view.setOnClickListener(new SoundClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_effect, "field 'btnEffect' and method 'onViewClicked'");
    target.btnEffect = Utils.castView(view, R.id.btn_effect, "field 'btnEffect'", LinearLayout.class);
    this.btnEffectView = view;
    view.setOnClickListener(new EffectClickListener(target));
    // Unlike the edit screen's binding, btnEnhance gets no click listener here, so taps on it
    // never reach onViewClicked.
    target.btnEnhance = Utils.castView(
        Utils.findRequiredView(source, R.id.btnEnhance, "field 'btnEnhance'"), R.id.btnEnhance,
        "field 'btnEnhance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_music, "field 'btnMusic' and method 'onViewClicked'");
    target.btnMusic = Utils.castView(view, R.id.btn_music, "field 'btnMusic'", LinearLayout.class);
    this.btnMusicView = view;
    view.setOnClickListener(new MusicClickListener(target));
    target.layoutMenu = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'"), R.id.layout_menu,
        "field 'layoutMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_effect,
        "field 'btnSendEffect' and method 'onViewClicked'");
    target.btnSendEffect = Utils.castView(view, R.id.btn_send_effect, "field 'btnSendEffect'",
        LinearLayout.class);
    this.btnSendEffectView = view;
    view.setOnClickListener(new SendEffectClickListener(target));
    target.layoutEffect = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_effect, "field 'layoutEffect'"), R.id.layout_effect,
        "field 'layoutEffect'", ConstraintLayout.class);
    target.layoutMusic = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_music, "field 'layoutMusic'"), R.id.layout_music,
        "field 'layoutMusic'", ConstraintLayout.class);
    target.txtEffect = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_effect, "field 'txtEffect'"), R.id.txt_effect,
        "field 'txtEffect'", TextView.class);
    target.txtMusic = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_music, "field 'txtMusic'"), R.id.txt_music,
        "field 'txtMusic'", TextView.class);
    target.layoutLine = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_line, "field 'layoutLine'"), R.id.layout_line,
        "field 'layoutLine'", ConstraintLayout.class);
    // Stored as plain View with no cast, so any widget type with this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Guidelines are bound like widgets, so the layout must declare both ids as Guideline.
    target.guideLine1 = Utils.castView(
        Utils.findRequiredView(source, R.id.guideLine1, "field 'guideLine1'"), R.id.guideLine1,
        "field 'guideLine1'", Guideline.class);
    target.guideLine2 = Utils.castView(
        Utils.findRequiredView(source, R.id.guideLine2, "field 'guideLine2'"), R.id.guideLine2,
        "field 'guideLine2'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.layout_preview,
        "field 'layoutPreview' and method 'onViewClicked'");
    target.layoutPreview = Utils.castView(view, R.id.layout_preview, "field 'layoutPreview'",
        LinearLayout.class);
    this.layoutPreviewView = view;
    view.setOnClickListener(new PreviewClickListener(target));
    target.constraint = Utils.castView(
        Utils.findRequiredView(source, R.id.view_constraint, "field 'constraint'"), R.id.view_constraint,
        "field 'constraint'", ConstraintLayout.class);
    // The btn_full id is bound to the field btnScreen and wired to ScreenClickListener, so the
    // description strings name btnScreen.
    view = Utils.findRequiredView(source, R.id.btn_full, "field 'btnScreen' and method 'onViewClicked'");
    target.btnScreen = Utils.castView(view, R.id.btn_full, "field 'btnScreen'", ImageView.class);
    this.btnScreenView = view;
    view.setOnClickListener(new ScreenClickListener(target));
    target.txtTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title,
        "field 'txtTitle'", TextView.class);
    // appBar and viewBlack are kept as plain View with no cast.
    target.appBar = Utils.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.viewBlack = Utils.findRequiredView(source, R.id.view_black, "field 'viewBlack'");
    target.txtTrim = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_trim, "field 'txtTrim'"), R.id.txt_trim,
        "field 'txtTrim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_trim, "field 'btnTrim' and method 'onViewClicked'");
    // Assigned without Utils.castView, so btnTrim is a plain View and the layout may use any
    // widget type for btn_trim.
    target.btnTrim = view;
    this.btnTrimView = view;
    view.setOnClickListener(new TrimClickListener(target));
    target.iconBarView = Utils.castView(
        Utils.findRequiredView(source, R.id.icon_bar_view, "field 'iconBarView'"), R.id.icon_bar_view,
        "field 'iconBarView'", IconBarView.class);
    // The last lookup; if any earlier id is missing, the exception leaves this field and
    // everything after the failing lookup unset.
    target.layoutSelectSpeed = Utils.castView(
        Utils.findRequiredView(source, R.id.layout_select_speed, "field 'layoutSelectSpeed'"),
        R.id.layout_select_speed, "field 'layoutSelectSpeed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
