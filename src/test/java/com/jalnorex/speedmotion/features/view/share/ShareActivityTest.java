package com.jalnorex.speedmotion.features.view.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.features.main.MainActivity;
import com.jalnorex.speedmotion.TestMediaProvider;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UriEvent;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private File video;
    private Uri videoUri;
    private ActivityController<ShareActivity> controller;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache; each test has its own data folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
        video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "render/clip.mp4");
        videoUri = TestMediaProvider.addVideo(RuntimeEnvironment.getApplication(), video, 100);
    }

    /** As the render hands it over: the sticky event with the saved Uri, then the screen with "path". */
    private ShareActivity openFromRender() {
        EventBus.getDefault().postSticky(new UriEvent(videoUri));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("path", video.getAbsolutePath());
        controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        // A screen left registered would take the next test's event.
        controller.destroy();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheSavedVideo() {
        ShareActivity activity = openFromRender();

        assertEquals(videoUri, activity.videoUri);
        assertEquals(activity.player, activity.playerView.getPlayer());
        click(activity.btnPlay);

        assertTrue(activity.player.getPlayWhenReady());
        assertEquals(View.GONE, activity.btnPlay.getVisibility());
    }

    @Test
    public void renameGivesTheFileAndItsMediaRowTheNewName() {
        ShareActivity activity = openFromRender();

        click(activity.findViewById(R.id.btn_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("holiday");
        click(dialog.findViewById(R.id.txt_rename_ok));

        File renamed = new File(video.getParent(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(video.exists());
        assertEquals(renamed.getAbsolutePath(), activity.videoPath);
        try (Cursor cursor = activity.getContentResolver().query(videoUri, new String[]{"_display_name"}, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("holiday.mp4", cursor.getString(0));
        }
    }

    @Test
    public void anEmptyNameOrAFailedRenameKeepsTheFile() {
        ShareActivity activity = openFromRender();

        click(activity.findViewById(R.id.btn_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("");
        click(dialog.findViewById(R.id.txt_rename_ok));

        assertTrue(dialog.isShowing());
        assertTrue(video.exists());
        assertEquals(video.getAbsolutePath(), activity.videoPath);

        // The media row is gone, so the rename fails: the screen keeps the file it has.
        activity.getContentResolver().delete(videoUri, null, null);
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("holiday");
        click(dialog.findViewById(R.id.txt_rename_ok));
        assertFalse(new File(video.getParent(), "holiday.mp4").exists());
        assertEquals(video.getAbsolutePath(), activity.videoPath);
    }

    @Test
    public void deleteRemovesTheVideoAndClosesTheScreen() {
        ShareActivity activity = openFromRender();

        click(activity.findViewById(R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtYes));

        assertFalse(video.exists());
        try (Cursor cursor = activity.getContentResolver().query(videoUri, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareBuildsAChooserWithTheVideo() {
        ShareActivity activity = openFromRender();

        click(activity.findViewById(R.id.btn_share));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jalnorex.slowmotion.fastmotion.video.provider", stream.getAuthority());
    }

    @Test
    public void homeGoesToTheMainScreen() {
        ShareActivity activity = openFromRender();

        click(activity.findViewById(R.id.img_home));

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
