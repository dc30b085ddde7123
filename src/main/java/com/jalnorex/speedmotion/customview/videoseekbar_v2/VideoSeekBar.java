/*
 * A RelativeLayout grouping a time bar, a frame view, a position line, an icon bar and three bars:
 * trim, speed and effect. configureBars needs all three bars and positionView assigned first; it
 * hides arrows on the speed and trim bars, shows them on the effect bar, refreshes the effect
 * bar's times, then re-adds three children. setSpeed and setCurrentDuration forward to the speed
 * bar and the position line, so those must be set before either call.
 */
package com.jalnorex.speedmotion.customview.videoseekbar_v2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.effectbar.EffectBar;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.speedbar.SpeedBar;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.trimbar.TrimBar;

import unnamed.VideoSeekBarCallback;

public class VideoSeekBar extends RelativeLayout{
    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String videoPath;

    public TimeBarView timeBar;
    public FrameView frameView;
    public VideoSeekBarCallback listener;
    public PositionView positionView;

    public TrimBar trimBar;
    public SpeedBar speedBar;
    public EffectBar effectBar;

    public IconBarView iconBar;

    public float dragStartX = 0;
    public float dragEndX = 0;

    public final void configureBars() {

        speedBar.setDrawArrows(false);
        trimBar.setDrawArrows(false);
        effectBar.setDrawArrows(true);

        // The effect bar's times are refreshed before the views are re-added.
        effectBar.updateStartTime();
        effectBar.updateEndTime();

        // Re-add the views so they are drawn in this order, position line on top
        removeView(effectBar);
        removeView(trimBar);
        removeView(positionView);

        addView(effectBar);
        addView(trimBar);
        addView(positionView);
    }


    public void setListener(VideoSeekBarCallback listener) {
        this.listener = listener;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setSpeed(float speed) {
        speedBar.setSpeed(speed);
    }

    public void setCurrentDuration(long currentDuration) {
        // Forwarded as is, so it must use the same units as the maxDuration given to positionView.
        positionView.setCurrentPosition(currentDuration);
    }
}
