/*
 * Handles taps on the enhance screen's send-effect control: after the debouncing base class lets
 * the click through, the view goes to EnhanceActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SendEffectClickListener extends DebouncingOnClickListener {
  public final EnhanceActivity activity;

  public SendEffectClickListener(EnhanceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
