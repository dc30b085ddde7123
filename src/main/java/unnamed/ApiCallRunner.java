/*
 * Wraps one pending API call so a queue can run it against a connected client and turn its
 * failures into a failed result. execute runs the call and routes runtime errors to onException,
 * which builds a status code 10 from the exception. onFailure and onException both set a failed
 * result and only log if that throws IllegalStateException. register records the result in the
 * tracker and attaches a listener.
 */
package unnamed;

import android.os.DeadObjectException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ApiCallRunner<A extends com.google.android.gms.common.api.internal.a<? extends ApiResult, com.google.android.gms.common.api.a.b>> extends QueuedCall {
    public final A method;

    public ApiCallRunner(int kind, A call) {
        super(kind);
        // Rejects a null call up front, since every later method dereferences it.
        Checks.notNull(call, "Null methods are not runnable.");
        this.method = call;
    }

    @Override
    public final void execute(ClientHolder<?> holder) throws DeadObjectException {
        // Only runtime exceptions are converted here; a DeadObjectException from run is checked,
        // so it propagates to the caller of execute.
        try {
            A call = this.method;
            com.google.android.gms.common.api.a.b client = holder.client;
            call.run(client);
        } catch (RuntimeException e) {
            onException(e);
        }
    }

    @Override
    public final void onFailure(Status status) {
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void onException(Exception exc) {
        String simpleName = exc.getClass().getSimpleName();
        String localizedMessage = exc.getLocalizedMessage();
        // Capacity is the name length plus two for the separator plus the message length, e.g.
        // IllegalArgumentException with message bad gives "IllegalArgumentException: bad".
        StringBuilder sb = new StringBuilder(simpleName.length() + 2 + String.valueOf(localizedMessage).length());
        String message = StringBuilders.appendAll(sb, simpleName, ": ", localizedMessage);
        Status status = new Status(10, message);
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void register(PendingResultTracker tracker, boolean flag) {
        // The call is stored as a BasePendingResult so it can be used as both the tracker's key
        // and the target of the status listener.
        BasePendingResult basePendingResult = this.method;
        tracker.pendingResults.put(basePendingResult, Boolean.valueOf(flag));
        basePendingResult.addStatusListener(new TrackerStatusListener(tracker, basePendingResult));
    }
}
