package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no package registry serves: called members only. It loads no ad: every load reports an error (no fill) on the main thread, so each screen runs its own failure path. */
public class AdError {
  /**
   * Carries no code or message, unlike the SDK's errors.
   */
  public static final AdError NO_FILL = new AdError();
}
