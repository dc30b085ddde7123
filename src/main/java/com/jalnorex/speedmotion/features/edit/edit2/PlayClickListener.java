/*
 * Handles taps on the edit screen's play control: the debouncing base class drops too-quick
 * clicks, then the view goes to EditActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PlayClickListener extends DebouncingOnClickListener {
  public final EditActivity activity;

  public PlayClickListener(EditActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
