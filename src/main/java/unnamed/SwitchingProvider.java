/*
 * The constructor decides what get builds. The four-provider constructor sets variant 0 and
 * produces a PackUpdater. The constructor with an extra byte[] sets variant 1 and produces a
 * PackManager. The four provider slots hold different things in each variant, so the order of
 * constructor arguments matters.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * 依赖注入
 */
public final class SwitchingProvider implements InstanceProvider {

    public final int variant;

    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;
    public final InstanceProvider fourthProvider;

    public SwitchingProvider(InstanceProvider<PackStorage> storageProvider, InstanceProvider<PackServiceClient> serviceProvider,
            InstanceProvider<PackStatusTracker> trackerProvider, InstanceProvider<Executor> executorProvider) {
        this.variant = 0;
        this.firstProvider = storageProvider;
        this.secondProvider = serviceProvider;
        this.thirdProvider = trackerProvider;
        this.fourthProvider = executorProvider;
    }

    public SwitchingProvider(InstanceProvider<PackStorage> storageProvider, InstanceProvider<PackServiceClient> serviceProvider,
            InstanceProvider<PackExtractor> extractorProvider, InstanceProvider<PackStatusTracker> trackerProvider, byte[] variantMarker) {
        this.variant = 1;
        this.firstProvider = storageProvider;
        this.secondProvider = serviceProvider;
        this.thirdProvider = extractorProvider;
        this.fourthProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        if (this.variant != 0) {
            Object storage = this.firstProvider.get();
            // Storage and tracker are fetched on every call, while the service and extractor
            // providers are wrapped with LazyProviders.lazy instead of being called here.
            LazyValue service = LazyProviders.lazy(this.secondProvider);
            LazyValue extractor = LazyProviders.lazy(this.thirdProvider);
            Object tracker = this.fourthProvider.get();
            return new PackManager((PackStorage) storage, service, extractor, (PackStatusTracker) tracker);
        }
        // In variant 0, slot three holds the tracker and slot four the executor, matching the
        // argument order of the first constructor.
        Object storage = this.firstProvider.get();
        LazyValue service = LazyProviders.lazy(this.secondProvider);
        Object tracker = this.thirdProvider.get();
        LazyValue executor = LazyProviders.lazy(this.fourthProvider);
        return new PackUpdater((PackStorage) storage, service, (PackStatusTracker) tracker, executor);
    }
}
