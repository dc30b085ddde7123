/*
 * Process-wide transport runtime. initialize builds one TransportRuntimeComponent, using
 * double-checked locking on a volatile field; getInstance then returns the runtime from that
 * component's provider, or throws IllegalStateException if initialize has not run. The constructor
 * stores the clocks, config and scheduler and submits a task to the work initializer's executor.
 * createTransport chooses the supported encodings and builds a context with backend name "cct"
 * plus the destination's extras.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class TransportRuntime implements TransportFactory {
    /**
     * Volatile, so that a component published by initialize is seen fully by threads that read it
     * without taking the lock.
     */
    public static volatile TransportRuntimeComponent instance = null;
    public final Clock clock;

    public final Clock uptimeClock;

    public final EventScheduler scheduler;

    public final RuntimeConfig config;

    public static TransportRuntime getInstance() {

        TransportRuntimeComponent ret = instance;
        if (ret == null) {
            throw new IllegalStateException("Not initialized!");
        } else {
            return ret.runtimeProvider.get();
        }

    }

    public TransportRuntime(
            Clock clock,
            Clock uptimeClock,
            RuntimeConfig config,
            EventScheduler scheduler,
            WorkInitializer workInitializer) {

        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.scheduler = scheduler;
        // start the initializer's work on its own executor
        workInitializer.executor.execute(new ActivityAction(workInitializer, 7));


    }
    public static void initialize(Context applicationContext) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                // The second check inside the lock stops two callers that both saw null from each
                // creating a component.
                if (instance == null) {
                    Objects.requireNonNull(applicationContext);
                    instance =
                            new TransportRuntimeComponent(applicationContext);
                }
            }
        }
    }


    @Override
    public TransportHandle createTransport(Destination encoding) {
        Set<Encoding> supported;
        if (encoding instanceof Destination) {
            supported = Collections.unmodifiableSet(CctDestination.SUPPORTED_ENCODINGS);
        } else {
            supported = Collections.singleton(new Encoding("proto"));
        }

        TransportContext.Builder builder = TransportContext.builder();
        // This cast succeeds only if builder() returns a TransportContextImpl.Builder.
        TransportContextImpl.Builder castBuilder = (TransportContextImpl.Builder) builder;
        castBuilder.backendName = "cct";
        // The cast throws ClassCastException for any Destination that is not a CctDestination.
        castBuilder.extras = ((CctDestination) encoding).getExtras();
        TransportContext transportContext = castBuilder.build();
        return new TransportHandleImpl(supported, transportContext, this);
    }
}
