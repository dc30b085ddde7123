/*
 * Keeps the premium flag in the "app_preferences" store; each getInstance call returns a new
 * wrapper over the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one store of the premium ("remove_ads" bought) flag. It is written only by the purchase
 * screens and read by every "ads removed / premium" check.
 */
public class AppPreferences {
  private final SharedPreferences prefs;

  private AppPreferences(Context context) {
    // The application context keeps the preferences from holding on to an activity.
    prefs = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
  }

  public static AppPreferences getInstance(Context context) {
    return new AppPreferences(context);
  }

  public boolean isPremium() {
    // Returns false until a purchase has stored true.
    return prefs.getBoolean("is_premium", false);
  }

  public void setPremium(boolean premium) {
    // The write finishes in the background, but later reads in this process see the new value at
    // once.
    prefs.edit().putBoolean("is_premium", premium).apply();
  }
}
