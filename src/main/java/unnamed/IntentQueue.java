/*
 * Holds a context and a mutable list of intents exposed as a public field, initially empty;
 * iteration walks that list in insertion order. The nested interface lets an object supply a
 * parent activity intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentQueue implements Iterable<Intent> {
    public final Context context;
    public final ArrayList<Intent> intents = new ArrayList<>();

    public interface ParentIntentProvider {
        Intent getSupportParentActivityIntent();
    }

    public IntentQueue(Context context) {
        this.context = context;
    }

    @Override // java.lang.Iterable
    @Deprecated
    public final Iterator<Intent> iterator() {
        return this.intents.iterator();
    }
}
