package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Play Billing Library, which no package registry serves: called members only.
 * It connects, lists the one in-app product with a fixed price, and answers unpaid: the purchase
 * history is empty and the purchase flow ends as cancelled. Only a test's own call to
 * {@link #setTestPurchase} puts a purchase in the store. Every answer is posted on the main thread.
 */
public final class BillingClient {
  private static String testPurchase;

  private final PurchasesUpdatedListener purchasesListener;
  private final Handler main = new Handler(Looper.getMainLooper());

  private BillingClient(PurchasesUpdatedListener listener) {
    this.purchasesListener = listener;
  }

  /** For tests only: the product the store holds as bought (null: none). */
  public static void setTestPurchase(String sku) {
    testPurchase = sku;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(BillingClientStateListener listener) {
    main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
    List<SkuDetails> details = new ArrayList<>();
    for (String sku : params.skus) {
      details.add(new SkuDetails(sku, "$2.99", 2990000L, "USD"));
    }
    main.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
  }

  public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
    List<PurchaseHistoryRecord> records = testPurchase == null
            ? Collections.<PurchaseHistoryRecord>emptyList()
            : Collections.singletonList(new PurchaseHistoryRecord(testPurchase));
    main.post(() -> listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records));
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    int code = params.skuDetails.getSku().equals(testPurchase)
            ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
    main.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(code), null));
    return new BillingResult(BillingResponseCode.OK);
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public static final class SkuType {
    public static final String INAPP = "inapp";
  }

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_ALREADY_OWNED = 7;
  }
}
