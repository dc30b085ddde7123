/*
 * Handles taps on the view with id btn_full on the enhance screen: once the base class accepts the
 * click, it calls EnhanceActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ScreenClickListener extends DebouncingOnClickListener {
  public final EnhanceActivity activity;

  public ScreenClickListener(EnhanceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
