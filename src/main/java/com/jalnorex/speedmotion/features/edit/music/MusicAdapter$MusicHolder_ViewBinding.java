/*
 * Wires a music row's views into its MusicAdapter.MusicHolder and attaches the click listeners for
 * the row, the play button and the license button. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus _ViewBinding and calls the two-argument
 * constructor. unbind reverses everything and may run only once.
 */
package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class MusicAdapter$MusicHolder_ViewBinding implements Unbinder {
    private MusicAdapter.MusicHolder target;
    /**
     * Clickable views are kept here so unbind can still remove their listeners after the holder's
     * own fields have been nulled.
     */
    public View itemLayoutView;
    public View btnPlayView;
    public View btnLicenseView;

    public MusicAdapter$MusicHolder_ViewBinding(MusicAdapter.MusicHolder target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException naming the given description when the id
        // is absent from the row layout, so a layout missing any of these views fails as soon as
        // the row is bound.
        View view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onItemClicked'");
        target.itemLayout = view;
        itemLayoutView = view;
        view.setOnClickListener(new MusicAdapter$MusicHolder_ViewBinding$ItemClickListener(target));
        // castView also throws when the found view is not of the requested class.
        target.txtMusicName = Utils.castView(Utils.findRequiredView(source, R.id.txt_music_name, "field 'txtMusicName'"), R.id.txt_music_name, "field 'txtMusicName'", TextView.class);
        target.btnChoice = Utils.castView(Utils.findRequiredView(source, R.id.btn_choice, "field 'btnChoice'"), R.id.btn_choice, "field 'btnChoice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onPlayClicked'");
        target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
        btnPlayView = view;
        view.setOnClickListener(new MusicAdapter$MusicHolder_ViewBinding$PlayClickListener(target));
        target.txtTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_license, "field 'btnLicense' and method 'onLicenseClicked'");
        target.btnLicense = Utils.castView(view, R.id.btn_license, "field 'btnLicense'", ImageView.class);
        btnLicenseView = view;
        view.setOnClickListener(new MusicAdapter$MusicHolder_ViewBinding$LicenseClickListener(target));
        target.layoutMusicName = Utils.findRequiredView(source, R.id.layout_music_name, "field 'layoutMusicName'");
    }

    @Override
    public void unbind() {
        MusicAdapter.MusicHolder target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of
        // dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.itemLayout = null;
        target.txtMusicName = null;
        target.btnChoice = null;
        target.btnPlay = null;
        target.txtTime = null;
        target.btnLicense = null;
        target.layoutMusicName = null;

        itemLayoutView.setOnClickListener(null);
        itemLayoutView = null;
        btnPlayView.setOnClickListener(null);
        btnPlayView = null;
        btnLicenseView.setOnClickListener(null);
        btnLicenseView = null;
    }
}
