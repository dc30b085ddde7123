package unnamed;

import android.view.View;

import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;

/** Click on the speed editor's render-fail sheet; the code picks the action. */
public final class ClickAction implements View.OnClickListener {
    public final EditActivity activity;
    public final int code;

    public ClickAction(EditActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 3:
                // Try again: closes the sheet and saves again.
                activity.renderFailDialog.dismiss();
                activity.txtSave.performClick();
                break;
            default:
                break;
        }
    }
}
