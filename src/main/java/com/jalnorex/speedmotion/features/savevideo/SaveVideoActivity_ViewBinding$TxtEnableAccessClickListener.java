/*
 * Forwards taps on the enable-access text, which SaveVideoActivity_ViewBinding attaches it to, to
 * SaveVideoActivity.onClick. The ButterKnife debouncing base drops rapid repeat taps first.
 */
package com.jalnorex.speedmotion.features.savevideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveVideoActivity_ViewBinding$TxtEnableAccessClickListener extends DebouncingOnClickListener {
  public final SaveVideoActivity target;

  public SaveVideoActivity_ViewBinding$TxtEnableAccessClickListener(SaveVideoActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    this.target.onClick(view);
  }
}
