/*
 * A static provider that returns the Activity held by the given AppComponent, unchanged, for
 * injection.
 */
package unnamed;

import android.app.Activity;

/**
 * Provides the share screen's dialog controller with the screen it runs on.
 */
public final class SharePresenterModule {

    public static Activity provide(AppComponent appComponent) {
        return appComponent.activity;
    }
}
