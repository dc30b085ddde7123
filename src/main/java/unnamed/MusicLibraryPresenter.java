/*
 * Holds the context and the subscriptions of the music library dialog's presenter.
 */
package unnamed;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the device music library dialog. SwitchingCallback kind 10 reads the device's
 * audio through its context; ResultCallback hands the list to its view.
 */
public class MusicLibraryPresenter extends BasePresenter<MusicLibraryCallback> {
    /**
     * A CompositeDisposable lets one clear or dispose call end every subscription added to it.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    public Context context;

    public MusicLibraryPresenter(Context context) {
        this.context = context;
    }
}
