/*
 * Looks up a worker's record by id, first in the primary map and then in the fallback map. If a
 * trackable record is found, it is registered with the dispatcher under the dispatcher's own lock.
 */
package unnamed;

import androidx.work.impl.foreground.a;

public final class StartForegroundRunnable implements Runnable {
    public final a dispatcher;
    public final String workSpecId;

    public StartForegroundRunnable(a dispatcher, String workSpecId) {
        this.dispatcher = dispatcher;
        this.workSpecId = workSpecId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        a dispatcher = this.dispatcher;
        String id = this.workSpecId;
        WorkProcessor processor = dispatcher.c.f;
        WorkRecord record;
        // processor.lock is held only while reading the record; the dispatcher update runs after
        // it is released, so the two locks are never held together.
        synchronized (processor.lock) {
            WorkerHandle handle = (WorkerHandle) processor.workers.get(id);
            if (handle == null) {
                handle = (WorkerHandle) processor.fallbackWorkers.get(id);
            }
            if (handle != null) {
                record = handle.record;
            } else {
                record = null;
            }
        }
        if (record != null && record.isTrackable()) {
            synchronized (dispatcher.e) {
                dispatcher.h.put(WorkKeys.keyOf(record), record);
                dispatcher.i.add(record);
                // The record is stored under its derived key and added to i before i is passed to
                // j.d, so that call sees it.
                dispatcher.j.d(dispatcher.i);
            }
        }
    }
}
