/*
 * Handles taps on the edit screen's save text: after the debouncing base class accepts the click,
 * it forwards the view to EditActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveClickListener extends DebouncingOnClickListener {
  public final EditActivity activity;

  public SaveClickListener(EditActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
