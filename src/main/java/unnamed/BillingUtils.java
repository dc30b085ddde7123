/*
 * Static helpers that work only from ProductInfo and PurchaseInfo values. Prices are the store's
 * own text or are derived from micros, and purchases are turned into StoredPurchase entries.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/** Price formatting and the saving of the purchase history into PurchaseRepository. */
public final class BillingUtils {
  private BillingUtils() {
  }

  public static String formatPrice(ProductInfo product) {
    return product.price;
  }

  /** The price before the sale: the sale price divided by the sale's factor (0.5: half price). */
  public static String formatOriginPrice(ProductInfo product, double factor) {
    NumberFormat format = NumberFormat.getCurrencyInstance();
    format.setCurrency(Currency.getInstance(product.currencyCode));
    // Micros to units, then divided by factor. For example, 2 990 000 micros with factor 0.5 gives
    // 2.99 / 0.5 = 5.98, formatted in the product's currency using the device locale.
    return format.format(product.priceAmountMicros / 1_000_000.0 / factor);
  }

  /** Replaces the stored purchases with the history: each entry in it is a bought product. */
  public static void savePurchases(List<PurchaseInfo> purchases) {
    ArrayList<StoredPurchase> stored = new ArrayList<>();
    for (PurchaseInfo p : purchases) {
      stored.add(new StoredPurchase(p.productId, true));
    }
    // The whole list goes to PurchaseRepository.save at once; an empty history saves an empty
    // list.
    PurchaseRepository.save(stored);
  }
}
