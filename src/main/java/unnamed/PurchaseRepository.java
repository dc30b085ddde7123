/*
 * Static holder for the stored purchases, synchronized on the class.
 */
package unnamed;

import java.util.ArrayList;

/** The purchases last saved from the billing history. */
public final class PurchaseRepository {
  private static ArrayList<StoredPurchase> purchases = new ArrayList<>();

  private PurchaseRepository() {
  }

  static synchronized void save(ArrayList<StoredPurchase> list) {
    // Keeps the caller's list itself, not a copy.
    purchases = list;
  }

  public static synchronized ArrayList<StoredPurchase> getPurchases() {
    // Returns a copy, so callers cannot change the stored list through the result.
    return new ArrayList<>(purchases);
  }
}
