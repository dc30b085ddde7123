/*
 * Runs each PendingTask at once, except that a dispatch made while another directly run task is
 * still executing is posted to the main looper through a Handler. The running flag and the
 * synchronized method share this state.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadDispatcher {

    public boolean running;
    public final Handler handler;

    public MainThreadDispatcher() {
        this.handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    }

    // Runs the task right away, or posts it to the main looper when called re-entrantly.
    public final synchronized void dispatch(PendingTask<?> task) {
        // A nested call from inside task.run holds the same monitor, because Java locks are
        // re-entrant, and sees running as true, so the task is queued instead of recursing;
        // callers on other threads wait on the monitor.
        if (running) {
            handler.obtainMessage(1, task).sendToTarget();
        } else {
            running = true;
            task.run();
            // This reset is not in a finally block, so if task.run throws, running stays true and
            // every later dispatch is posted.
            running = false;
        }
    }

    public static final class MessageCallback implements Handler.Callback {

        @Override public final boolean handleMessage(Message message) {
            switch (message.what) {

                // Code 1 matches the what value that dispatch sends; posted tasks run here on the
                // main thread without taking the lock or setting running, and other codes return
                // false.
                case 1:
                    ((PendingTask<?>) message.obj).run();
                    return true;

                default:
            }
            return false;
        }

    }

}
