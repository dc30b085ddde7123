/*
 * Handles taps on the enhance screen's preview layout: after the base class accepts the click, it
 * passes the view to EnhanceActivity.onViewClicked.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PreviewClickListener extends DebouncingOnClickListener {
  public final EnhanceActivity activity;

  public PreviewClickListener(EnhanceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
