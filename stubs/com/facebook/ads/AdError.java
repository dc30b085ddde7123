package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no package registry serves: called members only. It loads no ad: every load reports an error (no fill) on the main thread, so each screen runs its own failure path. */
public class AdError {
  public static final AdError NO_FILL = new AdError(1001, "No fill");

  private final int errorCode;
  private final String errorMessage;

  public AdError(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
