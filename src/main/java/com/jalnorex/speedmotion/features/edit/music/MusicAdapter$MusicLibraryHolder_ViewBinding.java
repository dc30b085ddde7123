/*
 * Finds the library row's button, for which the holder keeps no field, and attaches the listener
 * that calls onLibraryClicked. Only the view reference is stored, so unbind can detach it.
 */
package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;

import butterknife.Unbinder;

import com.jalnorex.slowmotion.fastmotion.video.R;

import butterknife.internal.Utils;

public class MusicAdapter$MusicLibraryHolder_ViewBinding implements Unbinder {
    private MusicAdapter.MusicLibraryHolder target;
    public View libraryButtonView;

    public MusicAdapter$MusicLibraryHolder_ViewBinding(MusicAdapter.MusicLibraryHolder target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.btn_library, "method 'onLibraryClicked'");
        this.libraryButtonView = view;
        view.setOnClickListener(new MusicAdapter$MusicLibraryHolder_ViewBinding$LibraryClickListener(target));
    }

    @Override
    public void unbind() {
        MusicAdapter.MusicLibraryHolder target = this.target;
        // A second unbind throws, because the stored view has already been nulled by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        libraryButtonView.setOnClickListener(null);
        libraryButtonView = null;
    }
}
