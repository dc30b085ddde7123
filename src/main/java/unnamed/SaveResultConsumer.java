/*
 * Takes the Uri emitted by SaveVideoSource and sends it to one of two calls on the render
 * presenter's view.
 */
package unnamed;

import android.net.Uri;

import io.reactivex.functions.Consumer;

/** Hands the saved video to the screen; a failed save closes it with the failure result. */
public final class SaveResultConsumer implements Consumer<Uri> {
    public final RenderPresenter presenter;

    public SaveResultConsumer(RenderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Uri uri) {
        // Uri.EMPTY is the marker SaveVideoSource emits when any step throws; every other value is
        // handed on as the finished video.
        if (Uri.EMPTY.equals(uri)) {
            presenter.view.closeWithFailure();
        } else {
            presenter.view.onRenderComplete(uri);
        }
    }
}
