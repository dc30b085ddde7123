/*
 * Base for a task owned by a GmsClient. It starts with result TRUE and not cancelled; release
 * clears the result under the task's own lock, then removes the task from the owner's zzf
 * collection while locking on that collection.
 */
package unnamed;

public abstract class PendingTask {

    public Object result;
    public boolean cancelled;

    public final void release() {
        synchronized (this) {
            this.result = null;
        }
        synchronized (GmsClient.zzf(this.owner)) {
            GmsClient.zzf(this.owner).remove(this);
        }
    }

    public PendingTask(GmsClient owner) {
        this.owner = owner;
        this.result = Boolean.TRUE;
        cancelled = false;
    }

    public final GmsClient owner;

    public abstract void execute();

    public abstract void finish();

}
