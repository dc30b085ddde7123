/*
 * Takes a Configuration as a plain Object and passes it with false to the fragment manager's h
 * method, but only while its N method returns true.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

public final class ConfigurationListener implements ValueConsumer {
    public final FragmentManager fragmentManager;

    @Override
    public final void accept(final Object o) {
        final FragmentManager fragmentManager = this.fragmentManager;
        // An argument that is not a Configuration fails this cast with ClassCastException.
        final Configuration configuration = (Configuration)o;
        if (fragmentManager.N()) {
            fragmentManager.h(configuration, false);
        }
    }

    public ConfigurationListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
