/*
 * Handles taps on the enhance screen's music control: the debouncing base class drops too-quick
 * clicks, then the view goes to EnhanceActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MusicClickListener extends DebouncingOnClickListener {
  public final EnhanceActivity activity;

  public MusicClickListener(EnhanceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
