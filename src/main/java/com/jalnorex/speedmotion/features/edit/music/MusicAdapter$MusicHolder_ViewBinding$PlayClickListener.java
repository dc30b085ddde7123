/*
 * Forwards a click on a music row's play button to MusicHolder.onPlayClicked, which toggles
 * preview playback; the debouncing base class drops rapid repeat taps.
 */
package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicAdapter$MusicHolder_ViewBinding$PlayClickListener extends DebouncingOnClickListener {
    public final MusicAdapter.MusicHolder holder;

    public MusicAdapter$MusicHolder_ViewBinding$PlayClickListener(MusicAdapter.MusicHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onPlayClicked();
    }
}
