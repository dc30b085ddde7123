/*
 * Holds the enhance screen's context, its running subscriptions and the open licence dialog. The
 * licence dialog's click listeners read the context and the dialog from here.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter of the enhance screen: loads its music list (MusicLoader) and holds the licence
 * dialog its track rows open.
 */
public class EnhancePresenter extends BasePresenter<EnhanceView> {
    public Context context;
    public CompositeDisposable disposables = new CompositeDisposable();
    public AlertDialog dialog;

    public EnhancePresenter(Context context) {
        this.context = context;
    }

    /**
     * Unlike dispose, clear leaves the composite usable, so the presenter can be attached and load
     * again after this.
     */
    public void detach() {
        disposables.clear();
        view = null;
    }
}
