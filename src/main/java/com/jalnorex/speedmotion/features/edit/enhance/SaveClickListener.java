/*
 * Handles taps on the enhance screen's save text: the debouncing base class discards rapid
 * repeats, then the view goes to EnhanceActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveClickListener extends DebouncingOnClickListener {
  public final EnhanceActivity activity;

  public SaveClickListener(EnhanceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
