package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/** The lifecycle of the whole app process. */
public final class ProcessLifecycle {
    public static final LifecycleOwner INSTANCE = ProcessLifecycleOwner.get();

    private ProcessLifecycle() {
    }
}
