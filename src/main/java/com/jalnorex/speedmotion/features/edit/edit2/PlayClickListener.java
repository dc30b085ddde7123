package com.jalnorex.speedmotion.features.edit.edit2;

import android.view.View;

import unnamed.BaseClickListener;

/**
 * Sends play-button clicks to EditActivity.onViewClicked along with the clicked view.
 */
public final class PlayClickListener extends BaseClickListener {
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
