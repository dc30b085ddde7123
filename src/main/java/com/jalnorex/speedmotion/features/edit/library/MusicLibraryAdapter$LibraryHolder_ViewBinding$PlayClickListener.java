/*
 * Sends a debounced tap on a music row's play button to the holder's onPlayClicked, which toggles
 * playback or selects the row.
 */
package com.jalnorex.speedmotion.features.edit.library;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicLibraryAdapter$LibraryHolder_ViewBinding$PlayClickListener extends DebouncingOnClickListener {
   /**
    * Holder whose onPlayClicked runs on each tap that is not dropped as a rapid repeat.
    */
   public final MusicLibraryAdapter.LibraryHolder holder;

   public MusicLibraryAdapter$LibraryHolder_ViewBinding$PlayClickListener(MusicLibraryAdapter.LibraryHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void doClick(View view) {
      this.holder.onPlayClicked();
   }
}
