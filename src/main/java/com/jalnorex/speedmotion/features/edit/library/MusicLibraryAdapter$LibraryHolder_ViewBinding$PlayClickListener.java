package com.jalnorex.speedmotion.features.edit.library;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Passes taps on the play button to the holder's onPlayClicked.
 */
public final class MusicLibraryAdapter$LibraryHolder_ViewBinding$PlayClickListener extends DebouncedClickListener {
   public final MusicLibraryAdapter.LibraryHolder holder;

   public MusicLibraryAdapter$LibraryHolder_ViewBinding$PlayClickListener(MusicLibraryAdapter.LibraryHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void doClick(View view) {
      this.holder.onPlayClicked();
   }
}
