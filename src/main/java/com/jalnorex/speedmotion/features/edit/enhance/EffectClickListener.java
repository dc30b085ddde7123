/*
 * Handles taps on the enhance screen's effect control: once the debouncing base class accepts the
 * click, the view goes to EnhanceActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EffectClickListener extends DebouncingOnClickListener {
  public final EnhanceActivity activity;

  public EffectClickListener(EnhanceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
