/*
 * Forwards debounced clicks on the close image to RenderActivity.onClick, which tells it apart
 * from the view button by view id.
 */
package com.jalnorex.speedmotion.features.render;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener
  extends DebouncingOnClickListener
{
  public final RenderActivity activity;
  
  public CloseClickListener(RenderActivity renderActivity)
  {
    activity = renderActivity;
  }
  
  @Override
  public final void doClick(View view)
  {
    activity.onClick(view);
  }
}
