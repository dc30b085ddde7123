package com.jalnorex.speedmotion.features.edit.edit2;

import androidx.transition.Transition;

/**
 * The editor's full-screen transition listener. When the transition ends it posts DispatchRunnable
 * code 15, which fits the video of this$0 into its preview.
 */
public abstract class EditActivity$PreviewTransitionListener implements Transition.TransitionListener {
    public final EditActivity this$0;

    public EditActivity$PreviewTransitionListener(EditActivity activity) {
        this.this$0 = activity;
    }
}
