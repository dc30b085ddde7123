/*
 * Event factories; each returns an event with an empty parameter bundle.
 */
package unnamed;

import android.os.Bundle;

/** Events several screens log. */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    public static AnalyticsEvent create(String name) {
        return new AnalyticsEvent(name, new Bundle());
    }

    public static AnalyticsEvent renderFailShown() {
        return create("RenderFailDilg_Show");
    }

    public static AnalyticsEvent playClicked() {
        return create("EditScr_ButtonPlay_Clicked1");
    }
}
