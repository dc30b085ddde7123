/*
 * Every factory method returns a new checker, and every query reads the stored premium flag again,
 * so a purchase saved later is seen on the next call.
 */
package unnamed;

import android.content.Context;

/** Tells whether the ads are removed: reads the premium flag of AppPreferences. */
public class AdRemovalChecker {
  private final Context context;

  private AdRemovalChecker(Context context) {
    this.context = context;
  }

  public static AdRemovalChecker get(Context context) {
    return new AdRemovalChecker(context);
  }

  public static AdRemovalChecker from(Context context) {
    return get(context);
  }

  public static AdRemovalChecker getInstance(Context context) {
    return get(context);
  }

  /**
   * isAdRemoved and isPurchased both return this same value.
   */
  public boolean isRemoved() {
    return AppPreferences.getInstance(context).isPremium();
  }

  public boolean isAdRemoved() {
    return isRemoved();
  }

  public boolean isPurchased() {
    return isRemoved();
  }
}
