/*
 * Sends a debounced tap on a music row's item layout to the holder's onItemClicked, which selects
 * that row and starts its playback.
 */
package com.jalnorex.speedmotion.features.edit.library;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicLibraryAdapter$LibraryHolder_ViewBinding$ItemClickListener extends DebouncingOnClickListener {
   /**
    * Holder whose onItemClicked runs on each tap that is not dropped as a rapid repeat.
    */
   public final MusicLibraryAdapter.LibraryHolder holder;

   public MusicLibraryAdapter$LibraryHolder_ViewBinding$ItemClickListener(MusicLibraryAdapter.LibraryHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void doClick(View view) {
      this.holder.onItemClicked();
   }
}
