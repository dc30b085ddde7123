/*
 * Creates threads named "fonts-androidx" that apply the stored priority to themselves when they
 * start and then run the submitted task.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public String threadName;
    public int threadPriority;

    public FontThreadFactory() {
        // The value 10 goes to Process.setThreadPriority, where it equals
        // THREAD_PRIORITY_BACKGROUND, which is below the default priority of 0.
        this.threadPriority = 10;
        this.threadName = "fonts-androidx";
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        return new FontThread(runnable, this.threadName, this.threadPriority);
    }

    public static final class FontThread extends Thread {
        public final int priority;

        public FontThread(final Runnable runnable, final String name, final int priority) {
            super(runnable, name);
            this.priority = priority;
        }

        @Override
        public final void run() {
            // setThreadPriority affects only the calling thread, so this call must run on the new
            // thread itself and not in the constructor.
            android.os.Process.setThreadPriority(this.priority);
            super.run();
        }
    }
}
