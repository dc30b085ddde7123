/*
 * Every name the screens use points to one instance. log, track and trackWithPermission all end in
 * logEvent, which writes the event's name and parameters to the debug log under the tag
 * "Analytics". trackWithPermission wraps the permission name in a one-entry bundle.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics event logger (Firebase Analytics is not served): events are only
 * written to the log. The screens reach it under several names and spellings.
 */
public class Analytics {
    public static final Analytics instance = new Analytics();
    public static final Analytics INSTANCE = instance;
    public static final Analytics DEFAULT = instance;
    public static final Analytics tracker = instance;

    public void logEvent(AnalyticsEvent event) {
        // No state is kept, so calls through any of the names behave the same.
        Log.d("Analytics", event.name + " " + event.params);
    }

    public void log(AnalyticsEvent event) {
        logEvent(event);
    }

    public void track(AnalyticsEvent event) {
        logEvent(event);
    }

    public void trackWithPermission(String name, String permission) {
        Bundle params = new Bundle();
        params.putString("permission", permission);
        logEvent(new AnalyticsEvent(name, params));
    }
}
