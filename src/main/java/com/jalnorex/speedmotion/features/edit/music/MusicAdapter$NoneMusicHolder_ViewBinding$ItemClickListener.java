/*
 * Forwards a click on the none row's layout to NoneMusicHolder.onItemClicked, which selects that
 * row and applies its entry, after the base class drops rapid repeat taps.
 */
package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicAdapter$NoneMusicHolder_ViewBinding$ItemClickListener extends DebouncingOnClickListener {
    public final MusicAdapter.NoneMusicHolder holder;

    public MusicAdapter$NoneMusicHolder_ViewBinding$ItemClickListener(MusicAdapter.NoneMusicHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onItemClicked();
    }
}
