/*
 * Handles taps on the edit screen's full control: once the debouncing base class lets the click
 * through, the view goes to EditActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FullClickListener extends DebouncingOnClickListener {
  public final EditActivity activity;

  public FullClickListener(EditActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
