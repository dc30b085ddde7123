/*
 * Wraps the Play Billing response code that BillingManager hands its listener.
 */
package unnamed;

/** A billing result code (0 ok, 1 cancelled, 7 already owned). */
public class BillingResponse {
  public final int responseCode;

  public BillingResponse(int responseCode) {
    this.responseCode = responseCode;
  }
}
