/*
 * Tests the newer speed editor on a copied 6 s fixture clip. It covers opening the clip, picking a
 * speed range and a speed and then following the player's speed during playback, handing the
 * trims, ranges and sound flag to the render and enhance screens, the render failure sheet, and
 * full screen. setUp resets static caches, copies the clip into fresh external storage, registers
 * its metadata and ten frames, makes AsyncTasks run inline and opens the screen, then idles for a
 * second. The helpers turn strip x positions into clip times and step the main looper in 10 ms
 * slices.
 */
package com.jalnorex.speedmotion.features.edit.edit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.exoplayer2.ExoPlayer;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.VideoSeekBar;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;
import com.jalnorex.speedmotion.features.feedback.FeedbackActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ThumbDrawable;

/**
 * The speed editor opened on a real 6 s clip (src/test/fixtures/clip.mp4, kept out of the filtered
 * test resources). The clip's
 * metadata and frames are served through ShadowMediaMetadataRetriever; ExoPlayer opens the file
 * itself. Robolectric's GL surface draws nothing, so the preview is checked by its player only.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /**
     * The copy in this test's external storage; the retriever metadata and the intent both use its
     * path.
     */
    private File clip;
    private EditActivity activity;
    private VideoSeekBar seekBar;

    @Before
    public void setUp() throws Exception {
        // Granted before the screen opens, so it can read the clip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // FileProvider keeps the roots of the first test's storage in a static cache; each test
        // has storage of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // ButterKnife's click debounce is static too; a test that ended right after a click left it off.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // DCIM under this test's external storage, the folder the clip is copied into.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        clip = new File(dir, "clip.mp4");
        // The fixture is found under basedir when that property is set, and under the working
        // directory otherwise; REPLACE_EXISTING overwrites a copy already in the storage.
        Files.copy(new File(System.getProperty("basedir", "."), "src/test/fixtures/clip.mp4").toPath(), clip.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        String path = clip.getPath();
        // The retriever is a shadow, so the screen reads these values and not the file: 6000 ms
        // long, 160 by 120.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        // Ten frames 600 ms apart, keyed in microseconds from 0 to 5,400,000, one for each
        // thumbnail of the strip.
        for (int i = 0; i < 10; i++) {
            ShadowMediaMetadataRetriever.addFrame(path, i * 600 * 1000L, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }
        // AsyncTasks run on the calling thread as soon as they are executed, so their work
        // finishes within the looper steps.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Video video = new Video();
        video.path = path;
        video.duration = 6000;
        video.supportAudio = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("Video", video);
        activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        seekBar = activity.videoSeekBar;
        // A second of looper time lets the posted layout and thumbnail work settle before any
        // test.
        idle(1000);
    }

    @After
    public void tearDown() {
        // Undoes overrideExecutor, so the inline executor does not carry over to the next test.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void opensTheClipWithItsFramesTimesAndFullTrim() {
        // There is one child view for each registered frame.
        assertEquals(10, seekBar.frameView.getChildCount());
        // The ten thumbnails fill the strip exactly: the last one takes what the others leave.
        int stripWidth = 0;
        for (int i = 0; i < 10; i++) {
            stripWidth += seekBar.frameView.getChildAt(i).getLayoutParams().width;
        }
        assertEquals(seekBar.frameView.frameHeight, stripWidth);
        assertEquals("00:00:00", activity.timeBarView.startLabel);
        // The end label is the 6000 ms duration written as hh:mm:ss.
        assertEquals("00:00:06", activity.timeBarView.endLabel);
        assertEquals(0, activity.startTrimTime);
        // The trim starts as the whole clip.
        assertEquals(6000, activity.endTrimTime);
        // The default speed range lies inside the clip; its start is reported 350 ms early.
        assertTrue(activity.startTimeSpeed >= 0 && activity.startTimeSpeed < activity.endTimeSpeed);
        assertTrue(activity.videoView != null && activity.exoPlayer != null);
    }

    @Test
    public void pickedSpeedPlaysOnlyInsideTheDraggedSpeedRange() {
        // Dragging the speed bar's left arrow 80 px to the left moves the start of the speed range
        // earlier.
        drag(seekBar.speedBar, seekBar.speedBar.leftArrow, seekBar.speedBar.leftArrow.bounds.centerX() - 80f);
        // time maps the arrow's inner edge to a clip time; the screen stores it 350 ms earlier and
        // never below 0, so 1200 becomes 850 and 200 becomes 0.
        int reported = time(seekBar.speedBar.leftArrow.bounds.right, seekBar.speedBar.leftArrow);
        assertEquals(Math.max(0, reported - 350), activity.startTimeSpeed);
        // The end is the right arrow's inner (left) edge, taken with no offset.
        assertEquals(time(seekBar.speedBar.rightArrow.bounds.left, seekBar.speedBar.leftArrow), activity.endTimeSpeed);

        // Tick 16 of the speed ruler is 2x. The ruler lays out its ticks when drawn.
        activity.speedView.draw(new Canvas(Bitmap.createBitmap(activity.speedView.getWidth(),
                activity.speedView.getHeight(), Bitmap.Config.ARGB_8888)));
        float tick = activity.speedView.points.get(16).posX;
        // Down, move and up at the same x select that tick exactly.
        touch(activity.speedView, MotionEvent.ACTION_DOWN, tick);
        touch(activity.speedView, MotionEvent.ACTION_MOVE, tick);
        touch(activity.speedView, MotionEvent.ACTION_UP, tick);
        assertEquals(2f, activity.speed, 0f);
        // The strip's label shows the speed with one decimal.
        assertEquals("2.0x", seekBar.speedBar.speedText);

        // Played from the trim start, the player runs at 1.0 until it reaches the speed range, at
        // 2.0 for as long as the range takes at that speed, then at 1.0 again. (The player's own
        // position lags behind the clock under Robolectric, so the check follows the clock.)
        long clicked = SystemClock.uptimeMillis();
        activity.btnPlay.performClick();
        // Playback starts at the trim start, so the range begins (startTimeSpeed − startTrimTime)
        // ms after the click; a range from 1000 to 3000 with trim start 0 begins 1000 ms in.
        long rangeStart = clicked + activity.startTimeSpeed - activity.startTrimTime;
        // At 2x the range's clip time plays in half the wall time: 2000 ms of clip ends 1000 ms
        // after rangeStart.
        long rangeEnd = rangeStart + (activity.endTimeSpeed - activity.startTimeSpeed) / 2;
        assertEquals((activity.endTimeSpeed - activity.startTimeSpeed) / 2, activity.outputDuration);
        // Counts samples before, inside and after the range; all three parts must be seen.
        int[] seen = new int[3];
        // Sampling runs 300 ms past the range so that the return to 1.0 is observed.
        while (SystemClock.uptimeMillis() < rangeEnd + 300) {
            idle(20);
            long now = SystemClock.uptimeMillis();
            int part = now < rangeStart ? 0 : now < rangeEnd ? 1 : 2;
            assertEquals("at " + (now - clicked) + " ms", part == 1 ? 2f : 1f, speed(), 0f);
            seen[part]++;
        }
        assertTrue(seen[0] > 0 && seen[1] > 0 && seen[2] > 0);
    }

    @Test
    public void sendsTheDraggedRangesAndSoundFlagToRenderAndEnhance() {
        seekBar.trimBar.setDrawArrows(true);
        // The right arrow moves 40 px inward and the left arrow 20 px inward, so the trim shrinks
        // at both ends.
        drag(seekBar.trimBar, seekBar.trimBar.rightArrow, seekBar.trimBar.rightArrow.bounds.centerX() - 40f);
        drag(seekBar.trimBar, seekBar.trimBar.leftArrow, seekBar.trimBar.leftArrow.bounds.centerX() + 20f);
        int trimStart = time(seekBar.trimBar.leftArrow.bounds.right, seekBar.trimBar.leftArrow);
        int trimEnd = time(seekBar.trimBar.rightArrow.bounds.left, seekBar.trimBar.leftArrow);
        assertTrue(trimStart > 0 && trimEnd < 6000);
        assertEquals(trimStart, activity.startTrimTime);
        assertEquals(trimEnd, activity.endTrimTime);

        // Toggling the sound turns it off, and the flag must reach the render intent.
        activity.btnSound.performClick();
        idle(100);
        assertFalse(activity.volumeOn);

        activity.txtSave.performClick();
        // Save starts RenderActivity for a result with request code 50, and every value it needs
        // travels as an extra.
        ShadowActivity.IntentForResult render = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RenderActivity.class.getName(), render.intent.getComponent().getClassName());
        assertEquals(50, render.requestCode);
        assertEquals(trimStart, render.intent.getIntExtra("start_trim_time", -1));
        assertEquals(trimEnd, render.intent.getIntExtra("end_trim_time", -1));
        assertEquals(activity.startTimeSpeed, render.intent.getIntExtra("start_time_speed", -1));
        assertEquals(activity.endTimeSpeed, render.intent.getIntExtra("end_time_speed", -1));
        // The default is true, so reading false shows that the screen really sent false.
        assertFalse(render.intent.getBooleanExtra("enable_udio", true));
        // video_time is the length of the whole clip, not of the trimmed part.
        assertEquals(6000L, render.intent.getLongExtra("video_time", 0));
        assertEquals(clip.getPath(), render.intent.getStringExtra("video_path"));
        // The width comes from the 160 registered with the retriever.
        assertEquals(160, render.intent.getIntExtra("width", 0));
        idle(100);

        // Kept so the test can show that coming back from enhance builds a new player.
        ExoPlayer first = activity.exoPlayer;
        // Enhance uses request code 51 and carries the speed range both as times and as ratios.
        activity.btnEnhance.performClick();
        ShadowActivity.IntentForResult enhance = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EnhanceActivity.class.getName(), enhance.intent.getComponent().getClassName());
        assertEquals(51, enhance.requestCode);
        assertEquals(activity.startTimeSpeed, enhance.intent.getIntExtra("start_time_speed", -1));
        assertEquals(activity.endTimeSpeed, enhance.intent.getIntExtra("end_time_speed", -1));
        assertEquals(activity.startTimeRatio, enhance.intent.getFloatExtra("start_time_ratio", -1f), 0f);
        assertEquals(activity.endTimeRatio, enhance.intent.getFloatExtra("end_time_ratio", -1f), 0f);
        assertTrue(activity.startTimeRatio > 0f && activity.startTimeRatio < activity.endTimeRatio);
        // No speed was picked in this test, yet 0.5 is sent as speed_view.
        assertEquals(0.5f, enhance.intent.getFloatExtra("speed_view", 0f), 0f);
        assertEquals(clip.getPath(), ((Video) enhance.intent.getParcelableExtra("Video")).path);

        // Back from enhance, the player is built again.
        shadowOf(activity).receiveResult(enhance.intent, 0, null);
        idle(100);
        assertNotSame(first, activity.exoPlayer);
    }

    @Test
    public void renderFailureShowsTheFailSheetButCancelDoesNot() {
        // Save is clicked only to obtain the render intent that the results below answer.
        activity.txtSave.performClick();
        Intent render = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Result code 4, the cancel case, leaves the sheet hidden; only code 5 shows it.
        shadowOf(activity).receiveResult(render, 4, null);
        assertFalse(activity.renderFailDialog.isShowing());
        shadowOf(activity).receiveResult(render, 5, null);
        assertTrue(activity.renderFailDialog.isShowing());

        // The close image hides the sheet.
        activity.closeImage.performClick();
        assertFalse(activity.renderFailDialog.isShowing());

        // Send report opens the feedback screen and closes the sheet.
        shadowOf(activity).receiveResult(render, 5, null);
        activity.sendReportText.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.renderFailDialog.isShowing());
    }

    @Test
    public void fullScreenGivesThePreviewTheWholeScreenAndBackLeavesIt() {
        activity.btnFull.performClick();
        // Half a second of looper time passes before the layout is checked.
        idle(500);
        assertTrue(activity.fullScreen);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.layoutPreview.getLayoutParams();
        // Both edges pinned to the parent mean that the preview fills the screen.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.topToTop);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params.bottomToBottom);
        // The save action is hidden but keeps its space (INVISIBLE, not GONE) while in full
        // screen.
        assertEquals(View.INVISIBLE, activity.txtSave.getVisibility());

        // One back press from full screen both leaves full screen and finishes the screen.
        activity.onBackPressed();
        idle(500);
        assertFalse(activity.fullScreen);
        assertTrue(activity.isFinishing());
    }

    private float speed() {
        // The speed the player is set to, not how far it has played.
        return activity.exoPlayer.getPlaybackParameters().speed;
    }

    /** The time a strip reports for an inner edge at x. */
    private int time(float x, ThumbDrawable thumb) {
        // The usable width leaves out one thumb width at each side, and x is measured from the
        // first thumb's inner edge.
        float width = seekBar.getWidth() - 2 * thumb.thumbWidth();
        // Example: a 1000 px seek bar with 50 px thumbs leaves 900 px, and x = 500 gives (450 /
        // 900) × 6000 = 3000 ms; the cast truncates toward zero.
        return (int) ((x - thumb.thumbWidth()) / width * 6000);
    }

    private void drag(View bar, ThumbDrawable thumb, float toX) {
        // Touching at the thumb's centre and keeping that y lets the whole drag land on the thumb.
        float y = thumb.bounds.centerY();
        touch(bar, MotionEvent.ACTION_DOWN, thumb.bounds.centerX(), y);
        touch(bar, MotionEvent.ACTION_MOVE, toX, y);
        touch(bar, MotionEvent.ACTION_UP, toX, y);
        // 100 ms of looper time after each drag lets posted updates run.
        idle(100);
    }

    private void touch(View view, int action, float x) {
        // Uses the view's vertical middle.
        touch(view, action, x, view.getHeight() / 2f);
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void idle(long millis) {
        // Moves the main looper clock in 10 ms steps, so timed callbacks run near their due times
        // instead of all at once at the end; idle(1000) is 100 steps.
        for (long done = 0; done < millis; done += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
