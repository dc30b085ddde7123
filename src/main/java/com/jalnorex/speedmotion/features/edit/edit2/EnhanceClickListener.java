/*
 * Handles taps on the edit screen's enhance control: after the base class filters out rapid repeat
 * clicks, it calls EditActivity.onViewClicked with the view.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EnhanceClickListener extends DebouncingOnClickListener {
  public final EditActivity activity;

  public EnhanceClickListener(EditActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
