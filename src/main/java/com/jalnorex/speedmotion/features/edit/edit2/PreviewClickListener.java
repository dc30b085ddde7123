/*
 * Handles taps on the edit screen's preview layout: the ButterKnife base class filters out rapid
 * repeats, then passes the view to EditActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PreviewClickListener extends DebouncingOnClickListener {
  public final EditActivity activity;

  public PreviewClickListener(EditActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
