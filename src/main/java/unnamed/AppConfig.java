/*
 * Holds two settings: a static string flag, "false" by default and shared process-wide, and an A/B
 * group kept in the "app_config" preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The older home's settings: its layout flag ("true" picks activity_main2) and the stored A/B
 * group (1 to 5).
 */
public class AppConfig {
    public static String flag = "false";

    private final SharedPreferences prefs;

    private AppConfig(Context context) {
        // The application context keeps the preferences from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static String getFlag() {
        return flag;
    }

    public static AppConfig get(Context context) {
        return new AppConfig(context);
    }

    public int getAbGroup() {
        // Returns 1 when no group has been stored.
        return prefs.getInt("ab_group", 1);
    }

    public void setAbGroup(int group) {
        // The write happens in the background and the value is not range-checked.
        prefs.edit().putInt("ab_group", group).apply();
    }
}
