package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;

import unnamed.BoundClickListener;

/**
 * Forwards item_layout clicks of a track row to MusicHolder.onItemClicked.
 */
public final class MusicAdapter$MusicHolder_ViewBinding$ItemClickListener extends BoundClickListener {
    public final MusicAdapter.MusicHolder holder;

    public MusicAdapter$MusicHolder_ViewBinding$ItemClickListener(MusicAdapter.MusicHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onItemClicked();
    }
}
