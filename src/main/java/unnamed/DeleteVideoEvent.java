/*
 * Builds a new AnalyticsEvent named "DelDilg_Show" with an empty parameter Bundle on each call.
 */
package unnamed;

import android.os.Bundle;

/** The analytics event of a video delete from the studio's row menu. */
public final class DeleteVideoEvent {
    private DeleteVideoEvent() {
    }

    public static AnalyticsEvent create() {
        return new AnalyticsEvent("DelDilg_Show", new Bundle());
    }
}
