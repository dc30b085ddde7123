/*
 * Static helper that reports whether the active network is metered.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkUtils {
    public static boolean isMetered(ConnectivityManager cm) {
        return cm.isActiveNetworkMetered();
    }
}
