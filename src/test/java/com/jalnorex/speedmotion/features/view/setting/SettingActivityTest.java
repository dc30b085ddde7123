package com.jalnorex.speedmotion.features.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.features.permission_manager.PermissionManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsListAndPermissionManagerRow() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView support = (TextView) ((ViewGroup) settings.findViewById(R.id.phSettingsContainer)).getChildAt(0);
        assertTrue(support.getText().toString().contains(settings.getString(R.string.ph_support_email)));
        // activity_setting's older rows stay hidden here.
        assertFalse(settings.findViewById(R.id.layoutMoreApp).isShown());

        settings.findViewById(R.id.layout_permission_manager).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PermissionManagerActivity.class.getName(), next.getComponent().getClassName());

        settings.findViewById(R.id.imgBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
    }
}
