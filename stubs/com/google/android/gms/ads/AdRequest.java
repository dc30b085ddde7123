package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. It loads no ad: every load reports "failed to load" (no fill) on the main thread, so each screen runs its own failure path. */
public class AdRequest {
  public static final int ERROR_CODE_NO_FILL = 3;

  public static class Builder {
    public Builder addTestDevice(String deviceId) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
