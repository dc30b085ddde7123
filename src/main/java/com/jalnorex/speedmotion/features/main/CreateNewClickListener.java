/*
 * Forwards each click on the create-new button that passes butterknife's debounce check to
 * MainActivity.onClick, which switches on the view id.
 */
package com.jalnorex.speedmotion.features.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CreateNewClickListener extends DebouncingOnClickListener {
  public final MainActivity activity;

  public CreateNewClickListener(MainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
          activity.onClick(v);
        }
      }
