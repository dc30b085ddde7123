package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;

import unnamed.BaseClickListener;

/**
 * Sends save clicks to EditActivity.onViewClicked; the view argument identifies the button.
 */
public final class SaveClickListener extends BaseClickListener {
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
