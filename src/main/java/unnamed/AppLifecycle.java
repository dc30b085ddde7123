package unnamed;

import androidx.lifecycle.Lifecycle;

/** Names the lifecycle's events: AppLifecycle.Event is Lifecycle.Event. */
public abstract class AppLifecycle extends Lifecycle {
    private AppLifecycle() {
    }
}
