/*
 * Sends a debounced tap on the dialog's close button to MusicLibraryDialog.onClick, which
 * dismisses the dialog for this id.
 */
package com.jalnorex.speedmotion.features.edit.library;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicLibraryDialog_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
   /**
    * Dialog that receives the tap.
    */
   public final MusicLibraryDialog dialog;

   public MusicLibraryDialog_ViewBinding$CloseClickListener(MusicLibraryDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void doClick(View view) {
      this.dialog.onClick(view);
   }
}
