package com.android.billingclient.api;

/** Stand-in for the Google Play Billing Library, which no package registry serves: called members only. */
public final class BillingResult {
  private final int responseCode;

  BillingResult(int responseCode) {
    this.responseCode = responseCode;
  }

  public int getResponseCode() {
    return responseCode;
  }
}
