/*
 * The two states BillingManager reports after a connection attempt.
 */
package unnamed;

/** The billing connection's state. */
public enum ConnectionState {
  CONNECTED,
  DISCONNECTED
}
