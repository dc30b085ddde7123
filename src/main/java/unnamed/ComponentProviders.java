package unnamed;

import android.app.Activity;

/** What the graph provides to a screen's helpers: the screen itself. */
public final class ComponentProviders {
    private ComponentProviders() {
    }

    public static Activity provide(Activity activity) {
        return activity;
    }
}
