package unnamed;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalnorex.speedmotion.features.feedback.FeedbackActivity;

public final class FeedbackEditorActionListener implements TextView.OnEditorActionListener {
    public final FeedbackActivity activity;

    public FeedbackEditorActionListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // On IME_ACTION_NEXT the activity action runs 300 ms later on the
        // looper of the thread handling the event.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            new Handler().postDelayed(new ActivityAction(activity, 14), 300L);
        }
        // Returning false leaves the IME's default handling of the action in place.
        return false;
    }
}
