/*
 * Closes the dialog the presenter holds. presenter.dialog must be set before this can be clicked;
 * otherwise dismiss is called on null.
 */
package unnamed;

import android.view.View;

/**
 * OK in the licence dialog of a bundled track (kind 1): closes it.
 */
public final class LicenseOkClickListener implements View.OnClickListener {
    public final EnhancePresenter presenter;
    public final int kind;

    public LicenseOkClickListener(EnhancePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        presenter.dialog.dismiss();
    }
}
