/*
 * Waits for the frame strip's first measured layout before any thumbnail work, because the sizes
 * it stores come from that layout.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.view.ViewTreeObserver;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.FrameView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;

/**
 * Runs once the frame strip has its size: opens the video, sets the strip's frame fields (its
 * width, its height and the milliseconds between two thumbnails) and starts one FrameThumbnailTask
 * per thumbnail. The video's length then reaches the strips through SeekBarDurationLayoutListener,
 * on the next layout pass, when every strip has its thumbs.
 */
public final class FrameViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FrameView frameView;

    public FrameViewLayoutListener(FrameView frameView) {
        this.frameView = frameView;
    }

    @Override
    public final void onGlobalLayout() {
        FrameView fv = frameView;
        // The listener is removed first, so the work runs once even though global layout fires on
        // every pass. The early return below also leaves it removed, so a failure is not retried.
        fv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int duration;
        try {
            fv.retriever.setDataSource(fv.videoPath);
            // Missing duration metadata makes parseInt throw NumberFormatException, a
            // RuntimeException, which is caught like a failed setDataSource. In that case nothing
            // is stored or started.
            duration = Integer.parseInt(fv.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            ErrorReporter.getInstance().report(e);
            return;
        }
        fv.frameHeight = fv.getWidth();
        fv.frameIndex = fv.getHeight();
        // This is integer division: 10000 ms over 8 thumbnails gives 1250 ms each. frameCount must
        // be positive, or this throws ArithmeticException.
        fv.frameWidth = duration / fv.frameCount;
        for (int i = 0; i < fv.frameCount; i++) {
            new FrameThumbnailTask(fv, i).execute();
        }
        VideoSeekBar seekBar = fv.seekBar;
        seekBar.speedBar.getViewTreeObserver().addOnGlobalLayoutListener(new SeekBarDurationLayoutListener(seekBar, duration));
        // Forces another layout pass so the listener just added gets to fire.
        seekBar.requestLayout();
    }
}
