/*
 * Builds a VersionComponent on request by fetching the Context from the container, asking the
 * stored provider for a version with it, and pairing that version with the fixed name.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactoryImpl implements ComponentCreator {

    public final String name;
    public final VersionComponents.VersionProvider versionProvider;

    public ComponentFactoryImpl(String name, VersionComponents.VersionProvider versionProvider) {
        this.name = name;
        this.versionProvider = versionProvider;
    }

    @Override public final Object create(ComponentLookup container) {
        // The cast means a ComponentLookup that is not a DependencyContainer throws
        // ClassCastException here.
        final Context appContext = (Context) ((DependencyContainer) container).get(Context.class);
        return new VersionComponent(name, versionProvider.getVersion(appContext));
    }
}
