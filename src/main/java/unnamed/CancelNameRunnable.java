/*
 * Cancels every unfinished work item stored under one name inside a single database transaction,
 * then can ask for pending workers to be rescheduled.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class CancelNameRunnable extends BaseCancelRunnable {
    public final WorkManagerCore workManagerImpl;
    public final String name;
    public final boolean rescheduleAfter;

    @Override
    public final void runInternal() {
        WorkDatabase workDatabase = this.workManagerImpl.workDatabase;
        workDatabase.beginTransaction();

        try {
            for (String id : workDatabase.workSpecDao().getUnfinishedWorkWithName(this.name)) {
                cancel(this.workManagerImpl, id);
            }

            // Marked successful only after each cancel returns normally; endTransaction then
            // commits, or rolls back if an exception escaped the loop.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Reached only when the transaction block finished without an exception, and it runs
        // outside the transaction.
        if (this.rescheduleAfter) {
            reschedulePendingWorkers(this.workManagerImpl);
        }

    }

    public CancelNameRunnable(WorkManagerCore workManagerImpl, String name, boolean rescheduleAfter) {
        super();
        this.workManagerImpl = workManagerImpl;
        this.name = name;
        this.rescheduleAfter = rescheduleAfter;
    }
}
