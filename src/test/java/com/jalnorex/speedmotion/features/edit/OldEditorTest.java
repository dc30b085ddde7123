/*
 * Drives the older editor screen end to end under Robolectric. The first test makes a real 4 s
 * clip with the ffmpeg command-line tool, so ffmpeg must be on the PATH; it then renders the clip
 * at 2x, waits for ShareActivity to start, checks the output's length and renames it there. The
 * second opens a clip that is never created, checks that an untouched render only closes the
 * dialog and leaves no polling thread behind, and checks that a dragged trim survives pause and
 * resume. Static fields outlive a test under Robolectric, so each test resets the ones it relies
 * on before clicking.
 */
package com.jalnorex.speedmotion.features.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.jalnorex.slowmotion.fastmotion.video.R;

import com.jalnorex.speedmotion.Polling;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.view.share.ShareActivity;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import unnamed.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class OldEditorTest {

    @Test
    public void aRenderAt2xComesOutHalfAsLong() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On a device DCIM lies in the external storage, as one folder; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps its roots in a static cache; each test has its own storage.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        File clip = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip4s.mp4");
        clip.getParentFile().mkdirs();
        // lavfi testsrc gives a 4 s, 320x240, 25 fps pattern, so no fixture file is needed; -y
        // overwrites a clip left by an earlier run.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=4:size=320x240:rate=25", "-pix_fmt", "yuv420p", clip.getPath()).start();
        // A nonzero exit means the clip was not made, and the test stops here.
        assertEquals(0, ffmpeg.waitFor());
        Video video = new Video();
        video.path = clip.getPath();
        // The duration is in milliseconds and matches the 4 s clip.
        video.duration = 4000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("Video", video);

        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // Back and play show over this screen's own preview, not under its block.
        assertSame(editor.layoutVideo, editor.btnPlay.getParent());
        assertSame(editor.layoutVideo, editor.imgBack.getParent());
        editor.sbSpeed.setProgress(30);
        assertEquals(2f, editor.speedFactor, 0f);
        // ButterKnife's debounce flag is static and survives the previous test's main looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The render runs off the main thread, and its end shows only as the start of
        // ShareActivity.
        editor.btnRender.performClick();
        Intent result = null;
        // Up to 300 rounds of 100 ms, about 30 s: each sleep gives the render time, each idle runs
        // what it posted to the main looper, and the loop stops at the first started activity.
        for (int i = 0; i < 300 && result == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(ShareActivity.class.getName(), result.getComponent().getClassName());
        // getDuration is read in microseconds here: a 4 s clip at 2x gives about 2,000,000, which
        // passes within 0.2 s.
        assertEquals(2.0, MediaInfo.getDuration(result.getStringExtra("path")) / 1e6, 0.2);

        // The result screen plays that output and renames it, with no media Uri handed over.
        ActivityController<ShareActivity> share = Robolectric.buildActivity(ShareActivity.class, result).setup();
        ShareActivity screen = share.get();
        // A player shows that the screen opened the output from the path extra alone.
        assertNotNull(screen.playerView.getPlayer());
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        screen.findViewById(R.id.btn_rename).performClick();
        // The rename dialog is the latest dialog shown, and the name is typed without an
        // extension.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("slow");
        dialog.findViewById(R.id.txt_rename_ok).performClick();
        // Idling lets any work posted by the OK click finish before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The renamed file stays in the output's folder, and the screen adds .mp4 to the typed
        // name.
        File renamed = new File(new File(result.getStringExtra("path")).getParent(), "slow.mp4");
        assertTrue(renamed.exists());
        assertEquals(renamed.getAbsolutePath(), screen.videoPath);
        // Destroying the controller ends the screen's lifecycle, so it does not outlive the test.
        share.destroy();
    }

    @Test
    public void anUnchangedClipClosesItsDialogAndTheTrimStaysAfterLeaving() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Video video = new Video();
        // Nothing is ever written to this path; the test needs only the path and the duration.
        video.path = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/silent.mp4").getPath();
        video.duration = 4000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("Video", video);
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        EditActivity editor = controller.get();

        // The trim slider touched but not moved, no sound, 1x: nothing is rendered, and the dialog goes.
        touch(editor.rangerSeekbar, MotionEvent.ACTION_DOWN, 0f);
        touch(editor.rangerSeekbar, MotionEvent.ACTION_UP, 0f);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        editor.btnRender.performClick();
        // Checked with no idling, so the dialog must be dismissed within the click itself.
        assertFalse(editor.dialog.isShowing());
        // No thread may still be running a lambda of startProgressPolling after two seconds.
        assertTrue(Polling.ends(EditActivity.class, "startProgressPolling"));

        // A trim dragged on the slider is still the one rendered after the screen was left.
        touch(editor.rangerSeekbar, MotionEvent.ACTION_DOWN, 0f);
        // A quarter of the slider's width on the 4000 ms clip gives a trim start of 1000 ms.
        touch(editor.rangerSeekbar, MotionEvent.ACTION_MOVE, editor.rangerSeekbar.getWidth() / 4f);
        touch(editor.rangerSeekbar, MotionEvent.ACTION_UP, editor.rangerSeekbar.getWidth() / 4f);
        assertEquals(1000, editor.trimStart);
        // Pausing and resuming must not reset the trim to the whole clip; the end stays at 4000.
        controller.pause().resume();
        assertEquals(1000, editor.trimStart);
        assertEquals(4000, editor.trimEnd);
    }

    /**
     * Events go through dispatchTouchEvent, as a real touch would, at the view's vertical middle.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
