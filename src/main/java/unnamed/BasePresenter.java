/*
 * Holds the screen a presenter reports to and one CompositeDisposable for all of that presenter's
 * subscriptions.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

/** A presenter with the screen it reports to; the screen sets view in its attach hook. */
public class BasePresenter<V extends MvpView> {
    public V view;
    public CompositeDisposable disposables = new CompositeDisposable();
}
