/*
 * While a view is touched, the feedback screen's scroll view is kept from intercepting the
 * gesture. On release, interception is restored and an ActivityAction with code 14 is posted to
 * run 300 ms later.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.jalnorex.speedmotion.features.feedback.FeedbackActivity;

public final class FeedbackTouchListener implements View.OnTouchListener {

    public final FeedbackActivity activity;

    public FeedbackTouchListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        activity.scrollView.requestDisallowInterceptTouchEvent(true);
        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                activity.scrollView.requestDisallowInterceptTouchEvent(false);
                new Handler().postDelayed(
                        new ActivityAction(activity, 14),
                        300);
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
