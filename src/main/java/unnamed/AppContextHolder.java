/*
 * Holds one Android Context and offers it as a ContextSource.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder implements ContextSource {

    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

}
