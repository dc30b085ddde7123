/*
 * Builds the BillingClient in its constructor and starts connecting at once. A successful
 * connection reports CONNECTED, then onBillingReady, then fetches the in-app purchase history.
 * Every purchase update is passed on with its code, and an OK update triggers a fresh history
 * fetch. queryProductDetails is a separate call that refills details and sends ProductInfo copies
 * to the listener.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's wrapper over Play Billing: connects, then hands the purchase history and the
 * "remove_ads" details to its listener; purchase results arrive in onBillingResult.
 */
public class BillingManager {

  public interface Listener {
    void onBillingReady();

    void onConnectionState(ConnectionState value);

    void onBillingResult(BillingResponse result);

    void onProductDetails(List<ProductInfo> skuDetails);

    void onPurchaseHistory(List<PurchaseInfo> purchases);
  }

  public final BillingClient client;
  public final Listener listener;
  /**
   * The raw SkuDetails of the last product query, replaced as a whole each time.
   */
  public final List<SkuDetails> details = new ArrayList<>();

  public BillingManager(Activity activity, Listener listener) {
    this.listener = listener;
    client = BillingClient.newBuilder(activity)
            .setListener((result, purchases) -> {
              // Every update is reported, cancellations included, before any history refresh.
              listener.onBillingResult(new BillingResponse(result.getResponseCode()));
              if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Only an OK result refreshes the history, so a new purchase reaches the listener
                // through onPurchaseHistory.
                queryPurchaseHistory();
              }
            })
            .enablePendingPurchases()
            .build();
    client.startConnection(result -> {
      boolean ok = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
      // Any setup code other than OK is reported as DISCONNECTED.
      listener.onConnectionState(ok ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED);
      if (ok) {
        listener.onBillingReady();
        queryPurchaseHistory();
      }
    });
  }

  public void queryPurchaseHistory() {
    client.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (result, records) -> {
      List<PurchaseInfo> purchases = new ArrayList<>();
      // Each history record becomes one PurchaseInfo keyed by its sku, in the order the client
      // returns them.
      for (PurchaseHistoryRecord record : records) {
        purchases.add(new PurchaseInfo(record.getSku()));
      }
      listener.onPurchaseHistory(purchases);
    });
  }

  public void queryProductDetails() {
    SkuDetailsParams params = SkuDetailsParams.newBuilder()
            .setSkusList(Collections.singletonList("remove_ads"))
            .setType(BillingClient.SkuType.INAPP)
            .build();
    client.querySkuDetailsAsync(params, (result, skuDetails) -> {
      // Cleared and refilled in the same callback, so details never mixes the results of two
      // queries.
      details.clear();
      details.addAll(skuDetails);
      List<ProductInfo> products = new ArrayList<>();
      for (SkuDetails d : skuDetails) {
        // Keeps the store's price text alongside the micros and currency code that
        // BillingUtils.formatOriginPrice needs.
        products.add(new ProductInfo(d.getSku(), d.getPrice(), d.getPriceAmountMicros(), d.getPriceCurrencyCode()));
      }
      listener.onProductDetails(products);
    });
  }
}
