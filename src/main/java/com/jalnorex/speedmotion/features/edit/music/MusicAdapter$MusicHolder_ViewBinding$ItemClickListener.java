/*
 * Forwards a click on a music row's item layout to MusicHolder.onItemClicked, after the debouncing
 * base class has filtered out rapid repeat taps.
 */
package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicAdapter$MusicHolder_ViewBinding$ItemClickListener extends DebouncingOnClickListener {
    public final MusicAdapter.MusicHolder holder;

    public MusicAdapter$MusicHolder_ViewBinding$ItemClickListener(MusicAdapter.MusicHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onItemClicked();
    }
}
