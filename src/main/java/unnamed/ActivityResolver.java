package unnamed;

import android.app.Activity;

/** The enhance screen's name for ComponentProviders: the graph provides the screen itself. */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    public static Activity resolve(Activity activity) {
        return ComponentProviders.provide(activity);
    }
}
