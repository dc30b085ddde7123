/*
 * An immutable pair of a product id and whether it is owned, both fixed in the constructor.
 */
package unnamed;

/** One saved purchase. */
public class StoredPurchase {
  public final String productId;
  public final boolean purchased;

  public StoredPurchase(String productId, boolean purchased) {
    this.productId = productId;
    this.purchased = purchased;
  }
}
