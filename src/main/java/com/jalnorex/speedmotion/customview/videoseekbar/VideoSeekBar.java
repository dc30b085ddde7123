/*
 * A RelativeLayout inflated from layout XML that keeps a VideoSeekBarListener given to
 * setListener, and also exposes setters for a speed, a playback position and a video path.
 */
package com.jalnorex.speedmotion.customview.videoseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.VideoSeekBarListener;

public class VideoSeekBar extends RelativeLayout {
    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoSeekBarListener listener;

    public void setListener(VideoSeekBarListener listener) {
        this.listener = listener;
    }

    public void setVideoSpeed(float speed) {

    }

    public void setCurrentPosition(long currentPosition) {

    }

    public void setVideoPath(String videoPath) {

    }
}
