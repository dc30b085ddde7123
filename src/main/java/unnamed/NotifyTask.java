/*
 * Sends a result to the context's target when the handler is active. Otherwise it runs the
 * context's fallback with the same result on the callback executor.
 */
package unnamed;

public final class NotifyTask extends ThrowingRunnable {
    public final NotifyContext context;
    public final TaskResult payload;

    public NotifyTask(NotifyContext context, TaskResult payload) {
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        if (this.context.handler.isActive()) {
            NotifyContext notifyContext = this.context;
            notifyContext.handler.deliver(notifyContext.target, this.payload);
        } else {
            // The fallback is queued on an executor rather than called inline, so it can finish
            // after execute returns.
            this.context.executors.callbackExecutor().execute(new ThrowingRunnable() {
                @Override
                public final void execute() {
                    NotifyTask.this.context.fallback.onResult(NotifyTask.this.payload);
                }
            });
        }
    }
}
