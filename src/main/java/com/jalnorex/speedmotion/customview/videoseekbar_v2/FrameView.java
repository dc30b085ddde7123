/*
 * A LinearLayout that owns a MediaMetadataRetriever, created by every constructor through
 * initRetriever, and records a video path along with frame counters and sizes. It can be inflated
 * from XML or built in code for a VideoSeekBar, in which case it uses that parent's Context and
 * keeps the parent in seekBar.
 */
package com.jalnorex.speedmotion.customview.videoseekbar_v2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FrameView extends LinearLayout {

    public MediaMetadataRetriever retriever;

    public int startFrame = 0;
    public int frameCount = 10;
    public int frameWidth = 0;
    public int frameHeight = 0;
    public int frameIndex = 0;

    public String videoPath = "";

    public VideoSeekBar seekBar;

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRetriever();
    }

    public FrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRetriever();
    }

    /**
     * Only this constructor sets seekBar; views inflated from XML leave it null.
     */
    public FrameView(VideoSeekBar videoSeekBar) {
        super(videoSeekBar.getContext());
        seekBar = videoSeekBar;
        initRetriever();
    }

    public final void initRetriever(){
        retriever = new MediaMetadataRetriever();
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
