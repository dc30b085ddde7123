/*
 * Pairs an event name with its parameter bundle; events without parameters carry an empty bundle.
 */
package unnamed;

import android.os.Bundle;

/** One analytics event: a name and its parameters. */
public class AnalyticsEvent {
    public final String name;
    public final Bundle params;

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
