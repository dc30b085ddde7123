/*
 * A LinearLayout meant to be inflated from layout XML: both constructors take the Context and
 * AttributeSet the inflater passes, and the second also takes a default style attribute.
 */
package com.jalnorex.speedmotion.customview.videoseekbar;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FrameView extends LinearLayout {
    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new MediaMetadataRetriever();
    }

    public FrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new MediaMetadataRetriever();
    }

    public void setVideoPath(String videoPath) {
    }
}
