package unnamed;

import android.view.View;

import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;

/** Click on the speed editor's render-fail sheet; the code picks the action. */
public final class ClickDispatcher implements View.OnClickListener {
    public final EditActivity activity;
    public final int code;

    public ClickDispatcher(EditActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 1:
                // Close: closes the sheet.
                activity.renderFailDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
