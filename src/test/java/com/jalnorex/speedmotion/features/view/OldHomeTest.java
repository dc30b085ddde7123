package com.jalnorex.speedmotion.features.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.Polling;
import com.jalnorex.speedmotion.TestMediaProvider;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.studio.StudioActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import unnamed.SupportContact;

@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** ButterKnife's debounce flag is static and survives the previous test's main looper. */
    private static void tap(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    private static Intent click(MainActivity activity, View view) {
        tap(view);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = launch();
        assertEquals(View.GONE, activity.layoutAds.getVisibility());
        // This screen's block covers activity_main's newer home.
        View root = (View) activity.layoutMain.getParent();
        assertTrue(activity.layoutMain.isShown());
        assertEquals(root.getHeight(), activity.layoutMain.getHeight());
        assertEquals(View.VISIBLE, activity.layoutAdCross.getVisibility());

        assertEquals(SettingActivity.class.getName(), target(click(activity, activity.icSetting)));
        assertEquals(PurchaseActivity.class.getName(), target(click(activity, activity.icBuyPro)));
        assertEquals(PurchaseActivity.class.getName(), target(click(activity, activity.btnAds)));
        assertEquals(CrossAdsFullActivity.class.getName(), target(click(activity, activity.btnMoreApp)));
        assertTrue(click(activity, activity.btnShare).getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        Intent mail = click(activity, activity.btnFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SupportContact.EMAIL[0], mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        tap(activity.imgMyStudio);
        ShadowActivity.IntentForResult studio = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StudioActivity.class.getName(), target(studio.intent));
        assertEquals(3, studio.requestCode);
    }

    @Test
    public void aFailedScaleEndsItsProgressPoll() throws Exception {
        MainActivity activity = launch();
        activity.selectedVideo = new Video();
        activity.selectedVideo.duration = 1000;
        // What VideoUtils.scaleVideo sends: started, then failed.
        activity.convertHandler.handleMessage(Message.obtain(activity.convertHandler, 0, 1, 0));
        activity.convertHandler.handleMessage(Message.obtain(activity.convertHandler, 0, 2, 0));
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(Polling.ends(MainActivity.class, "startProgressPolling"));
    }

    @Test
    public void selectVideoOffersTheOldGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = launch();
        tap(activity.imgSelectVideo);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnGarelly).performClick();
        assertEquals(com.jalnorex.speedmotion.features.garelly.GalleryActivity.class.getName(),
                target(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void aRecentVideoTapPlaysIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri uri = TestMediaProvider.addVideo(RuntimeEnvironment.getApplication(),
                new File(Environment.getExternalStorageDirectory(), "DCIM/SpeedMotion/a.mp4"), 100);
        MainActivity activity = launch();
        assertEquals(1, activity.videoAdapter.getItemCount());
        assertEquals(View.GONE, activity.layoutAdCross.getVisibility());

        MainAdapter.VideoHolder holder = (MainAdapter.VideoHolder) activity.rcvListVideo.findViewHolderForAdapterPosition(0);
        Intent play = click(activity, holder.itemView.findViewById(R.id.layout_item));
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(uri, play.getData());
    }
}
