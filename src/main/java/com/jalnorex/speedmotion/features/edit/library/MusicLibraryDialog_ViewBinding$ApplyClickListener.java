package com.jalnorex.speedmotion.features.edit.library;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Passes apply taps to the dialog's shared onClick.
 */
public final class MusicLibraryDialog_ViewBinding$ApplyClickListener extends DebouncedClickListener {
   public final MusicLibraryDialog dialog;

   public MusicLibraryDialog_ViewBinding$ApplyClickListener(MusicLibraryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void doClick(View view) {
      this.dialog.onClick(view);
   }
}
