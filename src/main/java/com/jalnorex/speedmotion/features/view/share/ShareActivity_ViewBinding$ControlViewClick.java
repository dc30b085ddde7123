/*
 * Forwards a debounced click on the control view to ShareActivity.onViewClicked, which pauses
 * playback only if the player is playing.
 */
package com.jalnorex.speedmotion.features.view.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareActivity_ViewBinding$ControlViewClick extends DebouncingOnClickListener {
  public final ShareActivity target;

  public ShareActivity_ViewBinding$ControlViewClick(ShareActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    this.target.onViewClicked(p0);
  }
}
