/*
 * Takes the path produced by TrimResultMapper and picks the next render step on the presenter's
 * view.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/** Starts encoding the trimmed file; a failed trim closes the screen with the failure result. */
public final class TrimResultConsumer implements Consumer<String> {
    public final BasePresenter presenter;
    /** Length of the trimmed span in ms. */
    public final int duration;
    public final int kind;

    public TrimResultConsumer(BasePresenter presenter, int duration, int kind) {
        this.presenter = presenter;
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void accept(String trimmedPath) {
        // The view is cast to RenderView, so the presenter must hold one; a view of another type
        // throws here.
        RenderView view = (RenderView) presenter.view;
        // An empty string is TrimResultMapper's failure marker; any other path goes on to
        // encoding.
        if (trimmedPath.isEmpty()) {
            view.closeWithFailure();
        } else {
            view.startEncoding(trimmedPath);
        }
    }
}
