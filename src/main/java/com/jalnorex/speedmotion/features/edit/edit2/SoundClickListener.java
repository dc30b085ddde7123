/*
 * Handles taps on the edit screen's sound control: the base class discards rapid repeat clicks,
 * then the view goes to EditActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SoundClickListener extends DebouncingOnClickListener {
  public final EditActivity activity;

  public SoundClickListener(EditActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
