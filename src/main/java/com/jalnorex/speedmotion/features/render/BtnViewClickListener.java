/*
 * Forwards debounced clicks on the view button to RenderActivity.onClick. The ButterKnife base
 * class drops rapid repeat taps before doClick runs.
 */
package com.jalnorex.speedmotion.features.render;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BtnViewClickListener
  extends DebouncingOnClickListener
{
  public final RenderActivity activity;
  
  public BtnViewClickListener(RenderActivity renderActivity)
  {
    activity = renderActivity;
  }
  
  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
