/*
 * Handles taps on the enhance screen's play control: the ButterKnife base class filters out rapid
 * repeats, then forwards the view to EnhanceActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PlayClickListener extends DebouncingOnClickListener {
  public final EnhanceActivity activity;

  public PlayClickListener(EnhanceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
