/*
 * Builds the child views of a VideoSeekBar once the seek bar has been laid out and its height is
 * known. On the first global layout pass it removes itself and sizes the speed, effect and trim
 * bars and the frame view to 80% of the seek bar's height, centred vertically. The position view
 * fills the whole seek bar. Each new view is written back into the seek bar's public fields, and
 * the order of adds fixes the drawing order. Last, the seek bar's listener, if one is set, is told
 * that layout is complete.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.jalnorex.speedmotion.customview.videoseekbar_v2.FrameView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.PositionView;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.effectbar.EffectBar;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.speedbar.SpeedBar;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.trimbar.TrimBar;

public final class SeekBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    /**
     * The seek bar whose fields this listener fills in; it is also the parent of every view
     * created here.
     */
    public final VideoSeekBar seekBar;

    /**
     * Unregistering first makes the body run for the first layout pass only; otherwise every later
     * layout would add another set of child views.
     */
    @Override
    public final void onGlobalLayout()
    {
        //remove itself
        seekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        /*SpeedBar, EffectBar, TrimBar*/
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (seekBar.getHeight() * 0.8f));
        // getHeight is only meaningful after layout, which is why this runs here: a 100 px seek
        // bar gives 80 px bars, and centring leaves 10 px above and below.
        barParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // The one barParams object is shared by all three bars, so they get the same size and
        // placement.
        seekBar.speedBar = new SpeedBar(seekBar);
        seekBar.speedBar.setLayoutParams(barParams);

        seekBar.effectBar = new EffectBar(seekBar);
        seekBar.effectBar.setLayoutParams(barParams);
        // The effect bar starts hidden but still holds its place in the stack.
        seekBar.effectBar.setVisibility(View.INVISIBLE);

        seekBar.trimBar = new TrimBar(seekBar);
        seekBar.trimBar.setLayoutParams(barParams);

        /*FrameView*/
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (seekBar.getHeight() * 0.8f));
        frameParams.addRule(RelativeLayout.CENTER_VERTICAL);

        seekBar.frameView = new FrameView(seekBar);
        seekBar.frameView.setLayoutParams(frameParams);
        seekBar.frameView.setVideoPath(seekBar.videoPath);
        // The frame view gets its own layout listener, which runs once the frame view itself has
        // been laid out.
        seekBar.frameView.getViewTreeObserver().addOnGlobalLayoutListener(new FrameViewLayoutListener(seekBar.frameView));

        // Children added later are drawn above earlier ones, so the frame view, added first, sits
        // at the bottom.
        seekBar.addView(seekBar.frameView);
        seekBar.addView(seekBar.trimBar);
        seekBar.addView(seekBar.effectBar);
        seekBar.addView(seekBar.speedBar);

        /*
        PositionView
         */
        RelativeLayout.LayoutParams positionParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        seekBar.positionView = new PositionView(seekBar);
        seekBar.positionView.setLayoutParams(positionParams);
        seekBar.addView(seekBar.positionView);

        /*
        Only the speed bar draws arrows; speed bar, trim bar and position view are stacked on top
         */
        seekBar.effectBar.setDrawArrows(false);
        seekBar.trimBar.setDrawArrows(false);
        seekBar.speedBar.setDrawArrows(true);

        seekBar.speedBar.updateStartTime();
        seekBar.speedBar.updateEndTime();
        // Removing and re-adding moves these three to the end of the child list. The final order
        // is frameView, effectBar, speedBar, trimBar, positionView, so the trim bar now lies above
        // the speed bar.
        seekBar.removeView(seekBar.speedBar);
        seekBar.removeView(seekBar.trimBar);
        seekBar.removeView(seekBar.positionView);

        seekBar.addView(seekBar.speedBar);
        seekBar.addView(seekBar.trimBar);
        seekBar.addView(seekBar.positionView);

        /*
        Notify the listener
         */
        VideoSeekBarCallback listener = this.seekBar.listener;
        // The callback is skipped when no listener is set.
        if (listener != null)
        {
            listener.onLayoutCompleted();
        }
    }

    public SeekBarLayoutListener(VideoSeekBar seekBar)
    {
        this.seekBar = seekBar;
    }
}
