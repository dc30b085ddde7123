/*
 * One listener class serves several buttons of the render-fail sheet. Each instance is fixed to a
 * code when it is built, and onClick switches on that code. Codes 1, 3 and 4 close the sheet: 3
 * also saves again and 4 opens feedback. Any other code does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.jalnorex.speedmotion.features.feedback.FeedbackActivity;

/** Click on the speed editor's render-fail sheet; the code picks the action. */
public final class ClickHandler implements View.OnClickListener {
    public final EditActivity activity;
    public final int code;

    public ClickHandler(EditActivity activity, int code) {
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
            case 3:
                // Try again: closes the sheet and saves again.
                activity.renderFailDialog.dismiss();
                // performClick runs the save button's own listener, so a retry takes exactly the
                // path a user's tap takes.
                activity.txtSave.performClick();
                break;
            case 4:
                // Send report: opens the feedback screen, then closes the sheet.
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                activity.renderFailDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
