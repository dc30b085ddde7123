/*
 * Builds purchase records from a SKU details response and hands them on. The response is processed
 * on executor: current purchases for packageName are fetched and keyed by SKU. Each SkuDetails
 * whose key is in productInfoMap is then joined with that SkuInfo, and with the matching Purchase
 * if there is one, into a PurchaseRecord. The finished list goes to the object returned by
 * purchaseProvider.d(), then completionCallback runs, and last the listener is told this handler
 * has finished, in that order.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class BillingPurchaseHandler implements SkuDetailsListener {

    public final String packageName;
    public final Executor executor;
    public final BillingClientWrapper billingClient;
    public final com.yandex.metrica.impl.ob.q purchaseProvider;
    public final Callable<Void> completionCallback;
    /**
     * Only SKUs present here produce a record, and each record takes its orderId and purchaseTime
     * from this map, not from the queried Purchase.
     */
    public final Map<String, SkuInfo> productInfoMap;
    public final PurchaseUpdateListener listener;

    public BillingPurchaseHandler(String packageName,
                                  Executor executor,
                                  BillingClientWrapper billingClient,
                                  com.yandex.metrica.impl.ob.q purchaseProvider,
                                  Callable<Void> completionCallback,
                                  Map<String, SkuInfo> productInfoMap,
                                  PurchaseUpdateListener listener) {
        this.packageName = packageName;
        this.executor = executor;
        this.billingClient = billingClient;
        this.purchaseProvider = purchaseProvider;
        this.completionCallback = completionCallback;
        this.productInfoMap = productInfoMap;
        this.listener = listener;
    }

    /**
     * Queries purchases synchronously through billingClient and indexes them by getSku(); if two
     * purchases share a SKU, the later one in the list wins. A failed query or a null list yields
     * an empty map rather than null, so lookups need no null check.
     */
    public final Map<String, Purchase> getPurchasesBySku() {
        final Map<String, Purchase> spbs = new HashMap<>();
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(
            packageName);
        List<Purchase> purchases = purchasesResult.getPurchasesList();
        // response code 0 means the query succeeded
        if (purchasesResult.getResponseCode() == 0
            && purchases != null) {
            for (Purchase p : purchases) {
                spbs.put(p.getSku(), p);
            }
        }
        return spbs;
    }

    @Override
    public final void onSkuDetailsResponse(final com.android.billingclient.api.c billingResponse,
                                           final List<SkuDetails> skuDetailsList) {
        // All the work, including the purchases query, runs as a task on executor rather than
        // inside the callback, and the listener is notified from that same task.
        executor.execute(new ThrowingRunnable() {
            @Override
            public final void runSafely() throws Throwable {
                // If this check fails or the list is empty, no records are sent and
                // completionCallback is skipped, but the listener is still notified below.
                if (billingResponse.a == 0 &&
                    skuDetailsList != null && !skuDetailsList.isEmpty()) {

                    Map<String, Purchase> purchases = getPurchasesBySku();

                    List<PurchaseRecord> records = new ArrayList<>();
                    for (SkuDetails skuDetails : skuDetailsList) {
                        SkuInfo skuInfo = productInfoMap.get(skuDetails.e());
                        // This is null when the query returned no purchase with this SKU; the
                        // defaults set further down cover that case.
                        Purchase purchase = purchases.get(skuDetails.e());
                        // SkuDetails entries without a SkuInfo are dropped without a record.
                        if (skuInfo != null) {
                            ProductType productType = com.yandex.metrica.impl.ob.i.c(skuDetails.f());
                            String orderId = skuInfo.orderId;
                            String sku = skuDetails.e();
                            long purchaseTime = skuInfo.purchaseTime;

                            // The introductory price defaults to 0 and is read from the JSON only
                            // when skuDetails.a() is empty; otherwise it stays 0.
                            long introductoryPriceMicros = 0;
                            if (skuDetails.a().isEmpty()) {
                                introductoryPriceMicros = skuDetails.b.optLong(
                                    "introductoryPriceAmountMicros");
                            }

                            SubscriptionPeriod introductoryPeriod;
                            if (skuDetails.a().isEmpty()) {
                                introductoryPeriod = SubscriptionPeriod.a(
                                    skuDetails.b.optString("introductoryPricePeriod"));
                            } else {
                                introductoryPeriod = SubscriptionPeriod.a(skuDetails.a());
                            }

                            // When a() is empty, the JSON introductoryPriceCycles value is used.
                            // If optInt throws, the string from a reflective
                            // getIntroductoryPriceCycles() call is parsed instead, and a null, a
                            // non-numeric string or a missing method all give 0. When a() is not
                            // empty, the count is fixed at 1.
                            int introductoryCyclesNum;
                            if (skuDetails.a().isEmpty()) {
                                try {
                                    introductoryCyclesNum = skuDetails.b.optInt("introductoryPriceCycles");
                                } catch (Throwable e) {
                                    try {
                                        String introductoryCycles = (String) SkuDetails.class.getMethod(
                                            "getIntroductoryPriceCycles").invoke(skuDetails);
                                        if (introductoryCycles != null) {
                                            introductoryCyclesNum = Integer.parseInt(introductoryCycles);
                                        } else {
                                            introductoryCyclesNum = 0;
                                        }
                                    } catch (Throwable throwable) {
                                        introductoryCyclesNum = 0;
                                    }
                                }
                            } else {
                                introductoryCyclesNum = 1;
                            }

                            SubscriptionPeriod subscriptionPeriod = SubscriptionPeriod.a(
                                skuDetails.b.optString("subscriptionPeriod"));

                            // These defaults apply when no matching Purchase exists: an empty JSON
                            // object, an empty signature and not auto-renewing. Quantity is 1 for
                            // every record either way.
                            String originalJson = "{}";
                            String signature = "";
                            boolean isAutoRenewing = false;
                            int quantity = 1;
                            if (purchase != null) {
                                originalJson = purchase.a;
                                signature = purchase.b;
                                isAutoRenewing = purchase.c();
                            }

                            records.add(new PurchaseRecord(productType,
                                sku,
                                quantity,
                                skuDetails.b.optLong("price_amount_micros"),
                                skuDetails.b.optString("price_currency_code"),
                                introductoryPriceMicros,
                                introductoryPeriod,
                                introductoryCyclesNum,
                                subscriptionPeriod,
                                signature,
                                orderId,
                                purchaseTime,
                                isAutoRenewing,
                                originalJson));
                        }
                    }

                    ((com.yandex.metrica.impl.ob.v3) purchaseProvider.d()).a(records);
                    // This runs only after the records have been handed off; if it or any earlier
                    // step throws, the listener call below is not reached.
                    completionCallback.call();

                }
                // This is reached whether or not a record list was built, and it passes this
                // handler instance to the listener.
                listener.onHandlerFinished(BillingPurchaseHandler.this);
            }
        });
    }
}
