package com.jalnorex.speedmotion.features.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import unnamed.SupportContact;

@RunWith(RobolectricTestRunner.class)
public class OldSettingActivityTest {

    private static Intent click(SettingActivity activity, int id) {
        // ButterKnife's debounce flag is static and survives the previous test's main looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirTargetsAndTheFailedAdHides() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.layoutAds.getVisibility());
        // activity_setting's newer rows stay hidden here.
        assertFalse(activity.findViewById(R.id.layout_permission_manager).isShown());
        assertTrue(activity.layoutMoreApp.isShown());

        assertEquals("https://policy.example/privacy-policy/speed-motion", click(activity, R.id.layoutPolicy).getDataString());
        assertTrue(click(activity, R.id.layoutCheckUpdate).getDataString().endsWith("id=" + activity.getPackageName()));
        assertEquals(Intent.ACTION_SEND, click(activity, R.id.layoutShareApp).getAction());
        Intent mail = click(activity, R.id.layoutFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SupportContact.EMAIL[0], mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(CrossAdsFullActivity.class.getName(), click(activity, R.id.layoutMoreApp).getComponent().getClassName());

        click(activity, R.id.imgBack);
        assertTrue(activity.isFinishing());
    }
}
