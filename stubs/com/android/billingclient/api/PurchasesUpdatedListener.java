package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Google Play Billing Library, which no package registry serves: called members only. */
public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
