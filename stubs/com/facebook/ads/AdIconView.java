package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Facebook Audience Network SDK, which no package registry serves: called members only. It loads no ad: every load reports an error (no fill) on the main thread, so each screen runs its own failure path. A plain view, usable in XML. */
public class AdIconView extends View {
  public AdIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
