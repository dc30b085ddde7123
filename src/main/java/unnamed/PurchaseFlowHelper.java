/*
 * Starts the billing flow for a product whose details have already been loaded.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

/** Starts the billing flow for a product whose details the BillingManager has loaded. */
public class PurchaseFlowHelper {
  public final Activity activity;
  public final BillingManager billing;

  public PurchaseFlowHelper(Activity activity, BillingManager billing) {
    this.activity = activity;
    this.billing = billing;
  }

  /** Does nothing until the product's details have arrived. */
  public void launchPurchase(String sku, String type) {
    // Linear search of the loaded details; the first matching sku launches the flow. With no match
    // the method returns silently, and type is not read.
    for (SkuDetails d : billing.details) {
      if (d.getSku().equals(sku)) {
        billing.client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(d).build());
        return;
      }
    }
  }
}
