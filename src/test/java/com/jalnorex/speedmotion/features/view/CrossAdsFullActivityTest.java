package com.jalnorex.speedmotion.features.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class CrossAdsFullActivityTest {

    /** ButterKnife's debounce flag is static and survives the previous test's main looper. */
    private static void tap(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    @Test
    public void closeComesAfterTheCountdown() {
        CrossAdsFullActivity activity = Robolectric.buildActivity(CrossAdsFullActivity.class).setup().get();
        View exit = activity.findViewById(R.id.layoutExit);
        assertEquals(View.GONE, activity.imgClose.getVisibility());
        tap(exit);
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, activity.countdownSeconds);
        assertEquals(View.VISIBLE, activity.imgClose.getVisibility());
        assertEquals(View.GONE, activity.tv_count_timer.getVisibility());
        tap(exit);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void downloadOpensTheStore() {
        CrossAdsFullActivity activity = Robolectric.buildActivity(CrossAdsFullActivity.class).setup().get();
        tap(activity.findViewById(R.id.imgDownload));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertTrue(activity.isFinishing());
    }
}
