/*
 * Callback PurchaseDialog uses to report a purchase update to its host.
 */
package unnamed;

/** A host told by PurchaseDialog once a purchase it started has updated the premium flag. */
public interface PurchaseCallback {
  void onPurchaseUpdated();
}
