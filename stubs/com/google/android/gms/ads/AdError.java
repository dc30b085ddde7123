package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which no package registry serves: called members only. It loads no ad: every load reports "failed to load" (no fill) on the main thread, so each screen runs its own failure path. v20+ error. */
public class AdError {
}
