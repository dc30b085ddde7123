/*
 * Forwards taps on the create-new button, which SaveVideoActivity_ViewBinding attaches it to, to
 * SaveVideoActivity.onClick. The ButterKnife debouncing base drops rapid repeat taps before
 * doClick runs.
 */
package com.jalnorex.speedmotion.features.savevideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveVideoActivity_ViewBinding$BtnCreateNewClickListener extends DebouncingOnClickListener {
  public final SaveVideoActivity target;

  public SaveVideoActivity_ViewBinding$BtnCreateNewClickListener(SaveVideoActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onClick(view);
  }
}
