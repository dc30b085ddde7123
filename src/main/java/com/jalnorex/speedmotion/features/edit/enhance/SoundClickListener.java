/*
 * Handles taps on the enhance screen's sound control: the ButterKnife base class drops too-quick
 * clicks, then forwards the view to EnhanceActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SoundClickListener extends DebouncingOnClickListener {
  public final EnhanceActivity activity;

  public SoundClickListener(EnhanceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
