/*
 * Supplies a Bundle to a StateRegistry by switching on kind: 0 casts owner to StateHost and saves
 * its host state, and any other value casts owner to FragmentManager and calls a0.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public final class BundleSupplier implements StateRegistry.StateProvider {

    public final int kind;
    public final Object owner;

    public BundleSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Bundle saveState() {
        switch (this.kind) {
            case 0:
                return StateHost.saveHostState((StateHost) this.owner);
            default:
                return ((FragmentManager) this.owner).a0();
        }
    }
}
