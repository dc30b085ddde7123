package com.android.billingclient.api;

/** Stand-in for the Google Play Billing Library, which no package registry serves: called members only. */
public final class PurchaseHistoryRecord {
  private final String sku;

  PurchaseHistoryRecord(String sku) {
    this.sku = sku;
  }

  public String getSku() {
    return sku;
  }
}
