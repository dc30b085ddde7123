/*
 * Bundles several unrelated posted jobs into one Runnable: it holds an untyped target and a kind
 * code, and run casts the target to the activity type that kind expects. A target of the wrong
 * type throws ClassCastException when run, and an unknown kind does nothing.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.jalnorex.speedmotion.features.feedback.FeedbackActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;

/** Runs one of several jobs on its target; kind picks the job (the codes the callers pass). */
public final class ActivityAction implements Runnable {
    /**
     * Kind 17 needs a RenderActivity, kind 14 a FeedbackActivity and kind 13 an EditActivity.
     */
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17: {
                // Render: writes the output file from the rendered video and its sound track.
                RenderActivity activity = (RenderActivity) target;
                // The path and stage text are read when the job runs, not when it was created.
                activity.presenter.finishStages(activity.pendingPath, activity.stageText);
                return;
            }
            case 14: {
                // Feedback: after the keyboard opens, scrolls so the send button shows below the text.
                FeedbackActivity activity = (FeedbackActivity) target;
                // The send button's bottom edge is read at run time, after the layout has changed.
                activity.scrollView.smoothScrollTo(0, activity.txtSend.getBottom());
                return;
            }
            case 13:
                // Speed editor: the speed range has played, back to normal speed.
                ((EditActivity) target).exoPlayer.setPlaybackParameters(new PlaybackParameters(1.0f));
                return;
            default:
                return;
        }
    }
}
