/*
 * Holds the product id of one purchase.
 */
package unnamed;

/** One entry of the purchase history. */
public class PurchaseInfo {
  public final String productId;

  public PurchaseInfo(String productId) {
    this.productId = productId;
  }
}
