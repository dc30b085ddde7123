package unnamed;

import android.app.Activity;
import android.content.Context;

/** Provides the home presenter's context from the screen's graph module. */
public final class DependencyProvider {
    private DependencyProvider() {
    }

    public static Context provide(Activity module) {
        return module;
    }
}
