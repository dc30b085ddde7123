/*
 * Consumer that passes each emitted folder to the gallery presenter's view.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/** Hands each loaded folder to the presenter's screen (kind 13: onFolderAdded). */
public final class PresenterConsumer implements Consumer<VideoFolder> {
    public final GalleryPresenter presenter;
    public final int kind;

    public PresenterConsumer(GalleryPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(VideoFolder folder) {
        // kind is not read, so every instance behaves the same way.
        presenter.view.onFolderAdded(folder);
    }
}
