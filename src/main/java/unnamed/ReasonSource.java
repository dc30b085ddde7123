/*
 * Holds the context used to read the feedback reasons.
 */
package unnamed;

import android.content.Context;

/** Where the feedback screen's reasons come from: SwitchingCallback reads their texts through its context. */
public final class ReasonSource {
    public final Context context;

    public ReasonSource(Context context) {
        this.context = context;
    }
}
