package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** An observer of the process lifecycle that hears its start (see OnLifecycle). */
public interface LifecycleWatcher extends DefaultLifecycleObserver {
    void onStart();

    @Override
    default void onStart(LifecycleOwner owner) {
        onStart();
    }
}
