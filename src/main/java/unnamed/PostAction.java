/*
 * Runnable posted on the enhance screen's handlers, with the kind choosing between two steps.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;

/**
 * Enhance preview steps posted on its handlers: 18 ends the speed segment (speed back to 1.0),
 * 19 fits the video view into the preview area again (after a full-screen switch).
 */
public final class PostAction implements Runnable {
    public final EnhanceActivity activity;
    public final int kind;

    public PostAction(EnhanceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            // Any kind other than 18 falls through to the resize below.
            activity.player.setPlaybackParameters(new PlaybackParameters(1.0f));
            return;
        }
        // Portrait video fills the preview height, landscape or square video fills its width.
        int width;
        int height;
        // With a 1080x1920 video and an 800 px preview height, the width is 1080*800/1920 = 450.
        // With 1920x1080 and a 720 px preview width, the height is 405. Square video takes the
        // width branch. Both video dimensions must be non-zero.
        if (activity.videoHeight > activity.videoWidth) {
            height = activity.layoutPreview.getHeight();
            width = activity.videoWidth * height / activity.videoHeight;
        } else {
            width = activity.layoutPreview.getWidth();
            height = activity.videoHeight * width / activity.videoWidth;
        }
        // The size goes to the view's own setter and also to its layout params, and requestLayout
        // applies the new params.
        activity.videoView.setViewSize(width, height);
        activity.videoView.getLayoutParams().width = width;
        activity.videoView.getLayoutParams().height = height;
        activity.videoView.requestLayout();
        // The black cover is hidden only after the view has its new size.
        activity.viewBlack.setVisibility(android.view.View.INVISIBLE);
    }
}
