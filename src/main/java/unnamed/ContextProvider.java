/*
 * Declares a single method for anything that can hand out a Context.
 */
package unnamed;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
