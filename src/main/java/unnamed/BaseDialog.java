/*
 * Builds every dialog's window in its constructor. The title feature is requested before
 * setContentView, as Android requires; then the layout is set and bound, and onAdEvent gets a
 * Basic event. Because this runs inside the base constructor, overrides of getLayoutId and
 * onAdEvent run before the subclass's own field initialisers.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Base of the dialogs: the constructor sets the layout the dialog names (none for 0), binds its
 * views and hands it its setup event; start and stop run the dialog's own hooks.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        onAdEvent(new AdEventKinds.Basic());
    }

    @Override
    protected void onStart() {
        super.onStart();
        onDialogStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onDialogDismiss();
    }

    public int getLayoutId() {
        return 0;
    }

    public void onAdEvent(AdEvent event) {
    }

    public void onDialogStart() {
    }

    public void onDialogDismiss() {
    }
}
