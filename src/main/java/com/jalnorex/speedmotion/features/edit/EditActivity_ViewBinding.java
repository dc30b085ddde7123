/*
 * Binds the edit screen's views from activity_edit to EditActivity's fields and routes taps on the
 * preview, play, back, export, mute and render views to onViewClicked, which switches on the view
 * id. The constructor runs all lookups in one pass; each required lookup fails at once if its id
 * is missing from the layout or has the wrong type, so the activity only ever sees fully bound
 * fields.
 */
package com.jalnorex.speedmotion.features.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.MyRangerSeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder, the object the library returns from binding.
 */
public class EditActivity_ViewBinding implements Unbinder {
    public EditActivity_ViewBinding(EditActivity target, View view) {
        // findRequiredViewAsType throws with the quoted field text when the id is missing or is
        // not a MyRangerSeekBar.
        target.rangerSeekbar = Utils.findRequiredViewAsType(view, R.id.ranger_seekbar, "field 'rangerSeekbar'", MyRangerSeekBar.class);
        // Tapping the preview reaches onViewClicked, which pauses playback if it is running.
        View videoPreview = Utils.findRequiredView(view, R.id.video_preview, "field 'videoPreview' and method 'onViewClicked'");
        target.videoPreview = Utils.castView(videoPreview, R.id.video_preview, "field 'videoPreview'", VideoView.class);
        // Butter Knife's DebouncingOnClickListener shares one enabled flag across all instances,
        // so a second tap on any bound view is ignored until the first has been handled.
        videoPreview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // A tap on play starts playback and the 50 ms progress timer, and hides this button until
        // playback stops.
        View btnPlay = Utils.findRequiredView(view, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
        target.btnPlay = Utils.castView(btnPlay, R.id.btn_play, "field 'btnPlay'", ImageView.class);
        btnPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.sbSpeed = Utils.findRequiredViewAsType(view, R.id.sb_speed, "field 'sbSpeed'", SeekBar.class);
        // A tap on back logs an event and goes through onBackPressed, which stops the progress
        // timer first.
        View imgBack = Utils.findRequiredView(view, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(imgBack, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The export icon's tap goes through the same check as the render button.
        View imgExport = Utils.findRequiredView(view, R.id.imgExport, "field 'imgExport' and method 'onViewClicked'");
        target.imgExport = Utils.castView(imgExport, R.id.imgExport, "field 'imgExport'", ImageView.class);
        imgExport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // onCreate moves imgBack and btnPlay into this layout over the preview.
        target.layoutVideo = Utils.findRequiredViewAsType(view, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        target.txtMusic = Utils.findRequiredViewAsType(view, R.id.txtMusic, "field 'txtMusic'", TextView.class);
        // Each tap on the mute icon toggles the muted flag and its image.
        View imgMute = Utils.findRequiredView(view, R.id.imgMute, "field 'imgMute' and method 'onViewClicked'");
        target.imgMute = Utils.castView(imgMute, R.id.imgMute, "field 'imgMute'", ImageView.class);
        imgMute.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.layoutMute = Utils.findRequiredViewAsType(view, R.id.layoutMute, "field 'layoutMute'", RelativeLayout.class);
        target.txtLeftTime = Utils.findRequiredViewAsType(view, R.id.txtLeftTime, "field 'txtLeftTime'", TextView.class);
        target.txtMidTime = Utils.findRequiredViewAsType(view, R.id.txtMidTime, "field 'txtMidTime'", TextView.class);
        target.txtRightTime = Utils.findRequiredViewAsType(view, R.id.txtRightTime, "field 'txtRightTime'", TextView.class);
        target.layoutTime = Utils.findRequiredViewAsType(view, R.id.layoutTime, "field 'layoutTime'", RelativeLayout.class);
        target.txtRender = Utils.findRequiredViewAsType(view, R.id.txtRender, "field 'txtRender'", TextView.class);
        // A tap on render is checked for changes to trim, speed or sound before the dialog opens.
        View btnRender = Utils.findRequiredView(view, R.id.btnRender, "field 'btnRender' and method 'onViewClicked'");
        target.btnRender = Utils.castView(btnRender, R.id.btnRender, "field 'btnRender'", LinearLayout.class);
        btnRender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.layoutBannerAds = Utils.findRequiredViewAsType(view, R.id.layout_banner_ads, "field 'layoutBannerAds'", LinearLayout.class);
        target.layoutAds = Utils.findRequiredViewAsType(view, R.id.layout_ads, "field 'layoutAds'", RelativeLayout.class);
        // R.id.progress_bar here resolves in the activity layout; showRenderDialog looks up the
        // same id in the dialog layout for its spinner.
        target.progressBarAds = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBarAds'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
