/*
 * Takes the list of Music that an RxJava stream delivers and passes it to the presenter's current
 * view.
 */
package unnamed;

import com.jalnorex.speedmotion.data.model.Music;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Hands the device music list (kind 11) to the library dialog, if it is still attached.
 */
public final class ResultCallback implements Consumer<List<Music>> {
    public final MusicLibraryPresenter presenter;
    public final int kind;

    public ResultCallback(MusicLibraryPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(List<Music> musics) {
        // The view is read when the list arrives, not when the callback is built, so a view
        // detached between the load and the delivery gets nothing.
        if (presenter.view != null) {
            presenter.view.onMusicsLoaded(musics);
        }
    }
}
