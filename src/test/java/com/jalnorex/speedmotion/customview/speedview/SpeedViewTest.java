/*
 * Exercises the speed ruler on a 1000 by 100 pixel layout. It checks the 25 ticks and labels that
 * drawing lays out, that releasing a drag snaps to the nearest tick and reports that tick's speed
 * once through the listener, and that a drag past the right end is held there. setUp must measure,
 * lay out and draw before any test runs, because the ticks are laid out only when the view is
 * drawn.
 */
package com.jalnorex.speedmotion.customview.speedview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import unnamed.SpeedChangeListener;

@RunWith(RobolectricTestRunner.class)
public class SpeedViewTest {
    private SpeedView speedView;
    /**
     * Every speed the listener reports, in order; tests read it after ACTION_UP.
     */
    private final List<Float> reported = new ArrayList<>();

    @Before
    public void setUp() {
        speedView = new SpeedView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        speedView.setSpeedViewListener(new SpeedChangeListener() {
            @Override
            public void onSpeedChanged(float speed) {
                reported.add(speed);
            }
        });
        speedView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        speedView.layout(0, 0, 1000, 100);
        // Drawing once into an offscreen bitmap lays out the ticks against the 1000 px width.
        speedView.draw(new Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void drawsTwentyFiveTicksFromQuarterToFourTimes() {
        assertEquals(25, speedView.points.size());
        // The steps widen as the speed grows: 0.0125 up to 0.3, 0.05 up to 0.5, 0.125 up to 1,
        // then 0.25 up to 4.
        float[] expected = {0.25f, 0.2625f, 0.275f, 0.2875f, 0.3f, 0.35f, 0.4f, 0.45f, 0.5f, 0.625f, 0.75f, 0.875f,
                1f, 1.25f, 1.5f, 1.75f, 2f, 2.25f, 2.5f, 2.75f, 3f, 3.25f, 3.5f, 3.75f, 4f};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("tick " + i, expected[i], speedView.points.get(i).valueUnit, 0.0001f);
        }
        assertEquals("0.25x", speedView.points.get(0).textValue);
        // Tick 12 is 1x and is labelled Original instead of 1x.
        assertEquals("Original", speedView.points.get(12).textValue);
        assertEquals("4x", speedView.points.get(24).textValue);
        // The ticks run from paddingX (40) to the width minus paddingX.
        assertEquals(40f, speedView.points.get(0).posX, 0.01f);
        assertEquals(960f, speedView.points.get(24).posX, 0.01f);
    }

    @Test
    public void releaseSnapsToTheNearestTickAndReportsItsSpeed() {
        // Tick 16 is 2x; the release lands 10 px right of it and must still pick it.
        float tick16 = speedView.points.get(16).posX;
        touch(MotionEvent.ACTION_DOWN, 100f);
        touch(MotionEvent.ACTION_MOVE, tick16 + 10f);
        touch(MotionEvent.ACTION_UP, tick16 + 10f);
        // The listener fires once, on release, and not on down or move.
        assertEquals(1, reported.size());
        assertEquals(2f, reported.get(0), 0f);
        // snapX holds the chosen tick's x at once, while the drawn marker reaches it only after
        // the animation.
        assertEquals(tick16, speedView.snapX, 0f);

        // The marker slides from the release point onto the tick.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(tick16, speedView.animPos, 0.01f);
    }

    @Test
    public void dragPastTheEndIsHeldOnTheLastTick() {
        touch(MotionEvent.ACTION_DOWN, 500f);
        touch(MotionEvent.ACTION_MOVE, 2000f);
        // The touch x of 2000 is clamped to 960, the last tick's x (1000 minus paddingX 40).
        assertEquals(960f, speedView.currentTouchX, 0.01f);
        touch(MotionEvent.ACTION_UP, 2000f);
        assertEquals(4f, reported.get(0), 0f);
        assertTrue(speedView.isReleased);
    }

    private void touch(int action, float x) {
        // Down time and event time are both now; only x varies, and y is 50, the view's vertical
        // middle.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50f, 0);
        speedView.onTouchEvent(event);
        event.recycle();
    }
}
