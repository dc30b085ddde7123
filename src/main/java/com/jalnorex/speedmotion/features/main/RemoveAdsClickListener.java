/*
 * Forwards each remove-ads click that passes butterknife's debounce check to MainActivity.onClick,
 * which opens the paywall.
 */
package com.jalnorex.speedmotion.features.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemoveAdsClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public RemoveAdsClickListener(MainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
          activity.onClick(v);
        }
      }
