package com.jalnorex.speedmotion.features.edit.enhance;

import android.view.View;

import unnamed.BaseClickListener;

/**
 * Sends save clicks to EnhanceActivity.onViewClicked; the view argument identifies the button.
 */
public final class SaveClickListener extends BaseClickListener {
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
