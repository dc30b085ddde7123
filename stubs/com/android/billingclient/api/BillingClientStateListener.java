package com.android.billingclient.api;

/** Stand-in for the Google Play Billing Library, which no package registry serves: called members only. */
public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult result);
}
