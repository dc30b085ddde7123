package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Stand-in for the Facebook Audience Network SDK, which no package registry serves: called members only. It loads no ad: every load reports an error (no fill) on the main thread, so each screen runs its own failure path. The banner view stays empty. */
public class AdView extends FrameLayout implements Ad {
  private AdListener listener;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener != null) {
        listener.onError(this, AdError.NO_FILL);
      }
    });
  }

  public void destroy() {
    // Only forgets the listener, so a failure already posted finds none and is dropped.
    listener = null;
  }
}
