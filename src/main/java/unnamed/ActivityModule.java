package unnamed;

import android.app.Activity;

/**
 * Provides a screen's context from its graph's module.
 */
public final class ActivityModule {

    public static Activity provideContext(Activity module) {
        return module;
    }
}
