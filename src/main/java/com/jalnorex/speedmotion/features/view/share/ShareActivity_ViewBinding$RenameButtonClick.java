/*
 * Forwards a debounced click on the rename button to ShareActivity.onViewClicked, which pauses
 * playback and opens the rename dialog.
 */
package com.jalnorex.speedmotion.features.view.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareActivity_ViewBinding$RenameButtonClick extends DebouncingOnClickListener {
  public final ShareActivity target;

  public ShareActivity_ViewBinding$RenameButtonClick(ShareActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.onViewClicked(p0);
  }
}
