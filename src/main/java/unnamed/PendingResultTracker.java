/*
 * Tracks pending Play services results and task completion sources, each with a flag, in weakly
 * keyed synchronized maps, so an entry drops out once nothing else holds its key. failAll copies
 * both maps under their own locks, then fails the chosen entries outside those locks.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultTracker
{
    public final Map<BasePendingResult<?>, Boolean> pendingResults;
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks;
    
    public PendingResultTracker() {
        this.pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
        this.pendingTasks = Collections.synchronizedMap(new WeakHashMap<>());
    }
    
    // Fails every tracked result; unless all is set, only those marked true
    public final void failAll(final boolean all, final Status status) {
        HashMap<BasePendingResult<?>, Boolean> hashMap;
        synchronized (this.pendingResults) {
            // Iterating a synchronizedMap is not synchronized by itself, so the copy is made under
            // the map's lock; the failing then runs with no lock held.
            hashMap = new HashMap<>(this.pendingResults);
        }
        HashMap<TaskCompletionSource<?>, Boolean> hashMap2;
        synchronized (this.pendingTasks) {
            hashMap2 = new HashMap<>(this.pendingTasks);
        }
        for (final Map.Entry<BasePendingResult<?>, Boolean> entry : hashMap.entrySet()) {
            if (all || entry.getValue()) {
                // forceFailureUnlessReady leaves results that already have a value as they are.
                entry.getKey().forceFailureUnlessReady(status);
            }
        }
        for (final Map.Entry<TaskCompletionSource<?>, Boolean> entry2 : hashMap2.entrySet()) {
            if (all || entry2.getValue()) {
                // trySetException does nothing to a task that has already completed. Failed
                // entries stay in the maps; only garbage collection of a key removes it.
                entry2.getKey().trySetException(new ApiException(status));
            }
        }
    }
}
