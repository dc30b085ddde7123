/*
 * Forwards a click on the library row's button to MusicLibraryHolder.onLibraryClicked, which opens
 * the music library dialog, after the debouncing base class drops rapid repeat taps.
 */
package com.jalnorex.speedmotion.features.edit.music;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicAdapter$MusicLibraryHolder_ViewBinding$LibraryClickListener extends DebouncingOnClickListener {
    public final MusicAdapter.MusicLibraryHolder holder;

    public MusicAdapter$MusicLibraryHolder_ViewBinding$LibraryClickListener(MusicAdapter.MusicLibraryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick(View view) {
        this.holder.onLibraryClicked();
    }
}
