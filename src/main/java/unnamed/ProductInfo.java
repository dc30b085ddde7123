/*
 * Holds the price data for one product on sale.
 */
package unnamed;

/** Details of a product on sale. */
public class ProductInfo {
  public final String productId;
  public final String price;
  /**
   * The amount is in millionths of the currency unit, so 1990000 means 1.99 in currencyCode.
   */
  public final long priceAmountMicros;
  public final String currencyCode;

  public ProductInfo(String productId, String price, long priceAmountMicros, String currencyCode) {
    this.productId = productId;
    this.price = price;
    this.priceAmountMicros = priceAmountMicros;
    this.currencyCode = currencyCode;
  }
}
