package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import unnamed.ViewLookup;

/**
 * Fills MusicHolder's view fields from the inflated track row and attaches its three click
 * listeners. Every view is looked up as required, so the layout must contain all seven ids.
 */
public class MusicAdapter$MusicHolder_ViewBinding implements Unbinder {
    public View itemLayoutView;
    public View btnPlayView;
    public View btnLicenseView;

    public MusicAdapter$MusicHolder_ViewBinding(MusicAdapter.MusicHolder target, View source) {
        // The text passed to each lookup names the field and method that depend on that view.
        View view = ViewLookup.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'onItemClicked'");
        View itemLayout = view;
        target.itemLayout = itemLayout;
        // Each view that carries a listener is also kept in a field of this binding.
        itemLayoutView = view;
        itemLayout.setOnClickListener(new MusicAdapter$MusicHolder_ViewBinding$ItemClickListener(target));
        target.txtMusicName = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.txt_music_name, "field 'txtMusicName'"), R.id.txt_music_name, "field 'txtMusicName'", TextView.class);
        target.btnChoice = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.btn_choice, "field 'btnChoice'"), R.id.btn_choice, "field 'btnChoice'", ImageView.class);
        view = ViewLookup.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onPlayClicked'");
        target.btnPlay = ViewLookup.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
        btnPlayView = view;
        view.setOnClickListener(new MusicAdapter$MusicHolder_ViewBinding$PlayClickListener(target));
        target.txtTime = ViewLookup.castView(ViewLookup.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'", TextView.class);
        view = ViewLookup.findRequiredView(source, R.id.btn_license, "field 'btnLicense' and method 'onLicenseClicked'");
        target.btnLicense = ViewLookup.castView(view, R.id.btn_license, "field 'btnLicense'", ImageView.class);
        btnLicenseView = view;
        MusicAdapter$MusicHolder_ViewBinding$LicenseClickListener licenseClickListener = new MusicAdapter$MusicHolder_ViewBinding$LicenseClickListener(target);
        view.setOnClickListener(licenseClickListener);
        target.layoutMusicName = ViewLookup.findRequiredView(source, R.id.layout_music_name, "field 'layoutMusicName'");
    }
}
