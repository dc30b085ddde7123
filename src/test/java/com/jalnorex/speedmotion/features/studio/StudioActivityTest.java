package com.jalnorex.speedmotion.features.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.Polling;
import com.jalnorex.speedmotion.TestMediaProvider;
import com.jalnorex.speedmotion.features.view.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class StudioActivityTest {
    private File first;
    private File second;
    private Uri firstUri;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/SpeedMotion");
        first = new File(dir, "first.mp4");
        second = new File(dir, "second.mp4");
        firstUri = TestMediaProvider.addVideo(RuntimeEnvironment.getApplication(), first, 200);
        TestMediaProvider.addVideo(RuntimeEnvironment.getApplication(), second, 100);
    }

    private static StudioAdapter.VideoHolder row(StudioActivity activity, int position) {
        idle();
        return (StudioAdapter.VideoHolder) activity.rcvListVideo.findViewHolderForAdapterPosition(position);
    }

    /** ButterKnife's debounce flag is static and survives the previous test's main looper. */
    private static void tap(android.view.View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteModeDeletesTheSelectedVideo() {
        StudioActivity activity = Robolectric.buildActivity(StudioActivity.class).setup().get();
        assertEquals(2, activity.adapter.getItemCount());
        // activity_studio hides the delete icon for Saved videos' normal mode; this screen shows it.
        assertTrue(activity.imgDell.isShown());

        tap(activity.imgDell);
        idle();
        assertTrue(activity.adapter.selectionMode);
        row(activity, 0).layoutItem.performClick();
        assertEquals(1, activity.selectedCount);
        tap(activity.imgDell);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txtYes).performClick();

        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, activity.videos.size());
        Cursor rows = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertEquals(1, rows.getCount());
        rows.close();
    }

    @Test
    public void aFailedScaleEndsItsProgressMonitor() throws Exception {
        StudioActivity activity = Robolectric.buildActivity(StudioActivity.class).setup().get();
        activity.selectedVideo = activity.videos.get(0);
        // What VideoUtils.scaleVideo sends: started, then failed.
        activity.handler.handleMessage(Message.obtain(activity.handler, 0, 1, 0));
        activity.handler.handleMessage(Message.obtain(activity.handler, 0, 2, 0));
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(Polling.ends(StudioActivity.class, "startProgressMonitor"));
    }

    @Test
    public void aThumbnailPlaysTheContentUriAndBackReturnsTheList() {
        StudioActivity activity = Robolectric.buildActivity(StudioActivity.class).setup().get();
        row(activity, 0).imgVideo.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(firstUri, play.getData());

        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getParcelableArrayListExtra("VideoList").size());
        assertEquals(90, shadowOf(activity).getResultCode());
    }
}
