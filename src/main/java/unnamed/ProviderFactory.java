/*
 * Builds a new object on each get() from three injected providers, with the kind fixed at
 * construction choosing what gets built and how each provider's result is cast. Every branch
 * queries all three providers on every call and caches nothing, so each call returns a fresh
 * instance.
 */
package unnamed;

public final class ProviderFactory implements ObjectSupplier {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.kind = i;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    @Override // unnamed.ObjectSupplier
    public final Object get() {
        // Kinds 0, 1 and 2 have their own branches; any other value, negative ones included,
        // reaches the renderer branch.
        switch (this.kind) {
            case 0:
                Clock clock = (Clock) first.get();
                Cache cache = (Cache) second.get();
                Storage storage = (Storage) third.get();
                return new SessionTracker(clock, cache, storage);
            case 1:
                // Unboxing a null from the first provider throws a NullPointerException here.
                boolean booleanValue = (Boolean) first.get();
                NetworkMonitor networkMonitor = (NetworkMonitor) second.get();
                Scheduler scheduler = (Scheduler) third.get();
                // The monitor and scheduler have already been fetched, so the second and third
                // providers run even when the flag turns the checker off.
                if (!booleanValue) {
                    return new NoOpNetworkChecker();
                }
                return new ScheduledNetworkChecker(networkMonitor, scheduler);
            case 2:
                DivView divView = (DivView) first.get();
                Cache cache2 = (Cache) second.get();
                Storage storage2 = (Storage) third.get();
                return new ViewabilityTracker(divView, cache2, storage2);
            default:
                Layout layout = (Layout) first.get();
                boolean booleanValue2 = (Boolean) second.get();
                RendererConfig textureView = (RendererConfig) third.get();
                return new Renderer(layout, booleanValue2, textureView);
        }
    }
}
