package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. It loads no ad: every load reports "failed to load" (no fill) on the main thread, so each screen runs its own failure path. v20+ paid-event value; no ad is shown here, so none is ever made. */
public final class AdValue {
  private final long valueMicros;
  private final String currencyCode;

  public AdValue(long valueMicros, String currencyCode) {
    this.valueMicros = valueMicros;
    this.currencyCode = currencyCode;
  }

  public long getValueMicros() {
    return valueMicros;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }
}
