/*
 * Handles taps on the edit screen's back control: the ButterKnife base class drops clicks that
 * arrive too soon after another, then forwards the view to EditActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
  public final EditActivity activity;

  public BackClickListener(EditActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
