package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Google Play Billing Library, which no package registry serves: called members only. */
public interface SkuDetailsResponseListener {
  void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
}
