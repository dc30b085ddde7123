package unnamed;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalnorex.speedmotion.features.feedback.FeedbackActivity;

import java.util.Objects;

public final class FeedbackEditorActionListener implements TextView.OnEditorActionListener {
    public final FeedbackActivity activity;

    public FeedbackEditorActionListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        FeedbackActivity feedbackActivity = this.activity;
        int none = FeedbackActivity.NONE;
        Objects.requireNonNull(feedbackActivity);
        // Action id 5 is EditorInfo.IME_ACTION_NEXT. The activity action runs 300 ms later on the
        // looper of the thread handling the event.
        if (actionId == 5) {
            new Handler().postDelayed(new ActivityAction(feedbackActivity, 14), 300L);
        }
        // Returning false leaves the IME's default handling of the action in place.
        return false;
    }
}
