/*
 * Sends a debounced tap on the dialog's apply button to MusicLibraryDialog.onClick, which branches
 * on the view id.
 */
package com.jalnorex.speedmotion.features.edit.library;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicLibraryDialog_ViewBinding$ApplyClickListener extends DebouncingOnClickListener {
   /**
    * Dialog that receives the tap.
    */
   public final MusicLibraryDialog dialog;

   public MusicLibraryDialog_ViewBinding$ApplyClickListener(MusicLibraryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void doClick(View view) {
      this.dialog.onClick(view);
   }
}
