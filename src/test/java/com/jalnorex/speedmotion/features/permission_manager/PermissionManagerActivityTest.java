/*
 * Exercises the permission screen's gallery row through both of its states: while access is
 * missing, "allow" requests READ_MEDIA_VIDEO, and once granted the label becomes "go to settings"
 * and a second click opens the app's details page. The grant is made on the shadow application
 * before onRequestPermissionsResult is called by hand, since no system dialog answers under
 * Robolectric. The second test sets a static field on ConsentInformation so the consent row
 * appears, and puts it back to NOT_REQUIRED in finally for the tests that follow.
 */
package com.jalnorex.speedmotion.features.permission_manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.android.ump.ConsentInformation;
import com.jalnorex.slowmotion.fastmotion.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerActivityTest {

    @Test
    public void galleryAllowAsksForVideosThenGoesToSettings() {
        PermissionManagerActivity screen = Robolectric.buildActivity(PermissionManagerActivity.class).setup().get();
        // API 35: the gallery row stands in for the storage row; the consent row needs no showing.
        assertEquals(View.GONE, screen.findViewById(R.id.rlt_access_storage).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rlt_consent).getVisibility());
        assertEquals(screen.getString(R.string.allow), screen.tvAllowGallery.getText().toString());

        screen.tvAllowGallery.performClick();
        // Idling lets the click's handler run so the request is recorded on the shadow activity.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, request.requestedPermissions[0]);

        // Granted first so that any permission check the screen makes in the callback agrees with
        // the result array passed to it.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(screen.getString(R.string.go_to_settings), screen.tvAllowGallery.getText().toString());

        screen.tvAllowGallery.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details screen is addressed by a package: URI built from this app's own package
        // name.
        assertEquals("package:" + screen.getPackageName(), details.getDataString());
    }

    @Test
    public void consentRowShowsWhenPrivacyOptionsAreRequired() {
        // The field is static and outlives this test in the same JVM, so the finally block must
        // reset it.
        ConsentInformation.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        try {
            PermissionManagerActivity screen = Robolectric.buildActivity(PermissionManagerActivity.class).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.rlt_consent).getVisibility());
        } finally {
            ConsentInformation.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
    }
}
