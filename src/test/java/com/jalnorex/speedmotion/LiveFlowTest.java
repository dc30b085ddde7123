/*
 * Drives the real activities end to end under Robolectric, building each next screen from the
 * intent the previous one recorded instead of letting the framework launch it. Background work
 * really runs, including a real FFmpeg encode, so waitFor mixes real sleeps with 10 ms steps of
 * the paused main looper. setUp lays down what every test needs: the clip file and its MediaStore
 * row, faked retriever and player facts, and reset static caches. tearDown destroys the share
 * screen so that it leaves EventBus. The saved file's length is measured with the system's
 * ffprobe, which must be on the path.
 */
package com.jalnorex.speedmotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.jalnorex.speedmotion.features.edit.enhance.EnhanceActivity;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.main.MainActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;
import com.jalnorex.speedmotion.features.view.SplashActivity;
import com.jalnorex.speedmotion.features.view.share.ShareActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/**
 * The live flow as a user runs it, each screen opened by the intent the previous one started:
 * splash, home, gallery (a real 6 s clip in MediaStore), editor, then the render straight from the
 * editor or through enhance, the saved file in DCIM/SpeedMotion, the share screen, home.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFlowTest {
    /**
     * The fixture copy under DCIM/Camera that the MediaStore row points to.
     */
    private File clip;
    /**
     * Kept so that tearDown can destroy the share screen after the test.
     */
    private ActivityController<ShareActivity> share;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its path roots in a static map; clearing it makes each test resolve
        // roots against the current test application.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Butter Knife's debouncer keeps a static enabled flag that a click clears until a posted
        // reset runs; setting it true stops a click left over from an earlier test from swallowing
        // the first one here.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // A fresh default EventBus: a share screen left by an earlier test class must not take this render's event.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field nulled, EventBus.getDefault builds a new bus on its next call.
        bus.set(null, null);
        // Registers the test's provider under the MediaStore authority, so the app's video queries
        // and inserts reach it.
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        // Granted up front so the gallery lists the videos instead of asking for access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // AsyncTasks run inline on the calling thread, so their results are ready without further
        // idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        clip = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4");
        clip.getParentFile().mkdirs();
        // basedir, when the build sets it, locates the fixture; otherwise the working directory is
        // used.
        Files.copy(new File(System.getProperty("basedir", "."), "src/test/fixtures/clip.mp4").toPath(), clip.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        ContentValues row = new ContentValues();
        row.put("_data", clip.getPath());
        row.put("_display_name", clip.getName());
        row.put("bucket_display_name", "Camera");
        // 6000 ms matches the duration the retriever is given below.
        row.put("duration", 6000);
        row.put("_size", clip.length());
        row.put("date_added", 1);
        row.put("date_modified", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

        // Robolectric decodes no media: its retriever and player learn the clip's facts here.
        String path = clip.getPath();
        // Keyed by the file path, so code that points a retriever at the path sees a 160 x 120
        // video lasting 6 s.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        // Ten blank 160 x 120 frames at 0, 0.6, ... 5.4 s, with the times given in microseconds.
        for (int i = 0; i < 10; i++) {
            ShadowMediaMetadataRetriever.addFrame(path, i * 600 * 1000L, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }
        // Every file-descriptor source maps to the single key fd, so all media opened by
        // descriptor share the facts below: audio present, 3000 ms long.
        DataSource.setFileDescriptorTransform((fd, offset) -> "fd");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("fd"), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("fd"), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // The clip's FileProvider Uri as a DataSource, so the player rule below can recognise the
        // clip when it is opened by Uri.
        DataSource byUri = DataSource.toDataSource(RuntimeEnvironment.getApplication(), FileProvider.getUriForFile(
                RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName() + ".provider", clip));
        // The player gets no MediaInfo for the clip, whether given by path or by FileProvider Uri,
        // and a 3000 ms media with no preparation delay for any other source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(byUri) || source.equals(DataSource.toDataSource(path))
                ? null : new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        // Puts back the default AsyncTask executor for later test classes.
        ShadowPausedAsyncTask.reset();
        // The share screen stays registered on EventBus until it is destroyed, as Home destroys it.
        if (share != null) {
            share.destroy();
        }
    }

    @Test
    public void startPickEditSaveRenderShareHome() throws Exception {
        EditActivity edit = openEditorFromStart();
        // Drag the speed range's start left and pick 2x on the ruler (tick 16).
        View bar = edit.videoSeekBar.speedBar;
        // The centre of the left arrow in the speed bar's own coordinates, which is where touch
        // delivers its events.
        float y = edit.videoSeekBar.speedBar.leftArrow.bounds.centerY();
        float x = edit.videoSeekBar.speedBar.leftArrow.bounds.centerX();
        touch(bar, MotionEvent.ACTION_DOWN, x, y);
        touch(bar, MotionEvent.ACTION_MOVE, x - 80, y);
        touch(bar, MotionEvent.ACTION_UP, x - 80, y);
        // Lets the bar's callbacks reach the editor before the ruler is drawn.
        idle(100);
        // Drawing the ruler once off screen fills in the tick positions read next.
        edit.speedView.draw(new Canvas(Bitmap.createBitmap(edit.speedView.getWidth(), edit.speedView.getHeight(), Bitmap.Config.ARGB_8888)));
        float tick = edit.speedView.points.get(16).posX;
        // A down, a move and an up all at the tick's x select it like a tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            touch(edit.speedView, action, tick, edit.speedView.getHeight() / 2f);
        }
        assertEquals(2f, edit.speed, 0f);

        // Save starts the render screen for a result, with request code 50.
        click(edit.txtSave);
        ShadowActivity.IntentForResult render = started(edit);
        assertEquals(50, render.requestCode);
        // Runs the whole render and share path; the returned share screen is then used to go home.
        ShareActivity screen = renderAndOpenShare(edit, render.intent);

        click(screen.findViewById(R.id.img_home));
        // The intent recorded by the home button must build a MainActivity.
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(MainActivity.class, home).setup().get() instanceof MainActivity);
    }

    @Test
    public void editorEnhanceSlideAndTrackSaveRenderShare() throws Exception {
        EditActivity edit = openEditorFromStart();
        // Enhance opens with request code 51, unlike the 50 of the direct save.
        click(edit.btnEnhance);
        ShadowActivity.IntentForResult opened = started(edit);
        assertEquals(51, opened.requestCode);
        EnhanceActivity enhance = Robolectric.buildActivity(EnhanceActivity.class, opened.intent).setup().get();
        // A full second of looper time lets the enhance screen load its preview.
        idle(1000);

        click(enhance.findViewById(R.id.btn_effect));
        // The first effect row selects effect type 1.
        click(item(enhance.rcvEffect, 0));
        assertEquals(1, enhance.videoView.getEffectType());
        click(enhance.findViewById(R.id.btn_music));
        // The music list fills asynchronously, so the test waits until row 2 exists before tapping
        // it.
        waitFor(() -> enhance.rcvMusic.getAdapter() != null && enhance.rcvMusic.getAdapter().getItemCount() > 2);
        click(item(enhance.rcvMusic, 2));
        // Row 2 must be a track from the app's assets.
        assertTrue(enhance.selectedMusic.assetsPath);

        click(enhance.findViewById(R.id.txtSave));
        ShadowActivity.IntentForResult render = started(enhance);
        assertEquals(50, render.requestCode);
        // Here the enhance screen, not the editor, receives the render's result.
        renderAndOpenShare(enhance, render.intent);
    }

    /** Splash -> home -> Create new -> gallery -> the clip -> Next -> the editor, as each screen starts the next. */
    private EditActivity openEditorFromStart() throws Exception {
        // The package's launch intent, as a launcher would send it, goes to the splash screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The home screen the splash started is read after 100 ms of looper time.
        idle(100);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        click(home.findViewById(R.id.btn_create_new));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The gallery fills its adapter in the background, so the test polls until it holds more
        // than one row.
        waitFor(() -> gallery.videoAdapter.videos.size() > 1);
        // The tap goes to the row's item_layout view rather than to the row itself.
        click(item(gallery.rcvVideo, 1).findViewById(R.id.item_layout));
        click(gallery.btnNext);
        ShadowActivity.IntentForResult editor = started(gallery);
        // Next starts the editor for a result, with request code 95.
        assertEquals(95, editor.requestCode);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editor.intent).setup().get();
        idle(1000);
        // The editor must have resolved the MediaStore row back to the copied clip's file path.
        assertEquals(clip.getPath(), edit.videoPath);
        return edit;
    }

    /** The render the editor started runs ffmpeg; View saves it and opens the share screen; the render's result goes back to its starter. */
    private ShareActivity renderAndOpenShare(Activity editor, Intent intent) throws Exception {
        // Building RenderActivity starts the real FFmpeg encode on background threads.
        RenderActivity render = Robolectric.buildActivity(RenderActivity.class, intent).setup().get();
        // View shows when the video is encoded; the output file is whole once it has its name.
        waitFor(() -> render.outputPath != null && new File(render.outputPath).exists() || render.isFinishing());
        assertFalse("render failed", render.isFinishing());
        assertEquals(View.VISIBLE, render.btnView.getVisibility());
        click(render.btnView);
        waitFor(render::isFinishing);

        // The saved copy is looked up in DCIM/SpeedMotion under the same file name as the render
        // output.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/SpeedMotion/" + new File(render.outputPath).getName());
        assertTrue(saved.getPath(), saved.length() > 0);
        int trimStart = intent.getIntExtra("start_trim_time", 0);
        int trimEnd = intent.getIntExtra("end_trim_time", 0);
        // The speed range is clamped into the trim range before the expected length is worked out.
        int speedStart = Math.max(trimStart, intent.getIntExtra("start_time_speed", 0));
        int speedEnd = Math.min(trimEnd, intent.getIntExtra("end_time_speed", 0));
        float speed = intent.getFloatExtra("speed_view", 1f);
        // Expected seconds: e.g. trim 0-6000 and speed 1000-3000 at 2x give (6000 - 2000 + 2000/2)
        // / 1000 = 5.0.
        double expected = (trimEnd - trimStart - (speedEnd - speedStart) + (speedEnd - speedStart) / speed) / 1000.0;
        // The measured video stream must match within 0.3 s.
        assertEquals(expected, duration(saved), 0.3);

        Intent shareIntent = shadowOf(render).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        // Hands the render's result back to its starter, as the framework would when the render
        // finishes.
        shadowOf(editor).receiveResult(intent, shadowOf(render).getResultCode(), shadowOf(render).getResultIntent());
        // Kept in the field so that tearDown destroys it.
        share = Robolectric.buildActivity(ShareActivity.class, shareIntent).setup();
        // Lets the share screen take its Uri from the sticky UriEvent and finish its setup work.
        idle(100);
        assertEquals(render.outputPath, share.get().videoPath);
        assertNotNull(share.get().videoUri);
        // The share screen's Uri must lead, through MediaStore's _data, to the DCIM/SpeedMotion
        // copy.
        try (Cursor cursor = share.get().getContentResolver().query(share.get().videoUri, new String[]{"_data"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(saved.getPath(), cursor.getString(0));
        }
        return share.get();
    }

    /**
     * Polls until the activity records a start for a result and returns the first one taken off
     * the queue.
     */
    private static ShadowActivity.IntentForResult started(Activity activity) throws InterruptedException {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    private static View item(RecyclerView list, int position) {
        // Scrolls first so the row is bound; findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        list.scrollToPosition(position);
        idle(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void click(View view) {
        // performClick calls the listener directly; the 100 ms of idling then runs whatever it
        // posted.
        view.performClick();
        idle(100);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and metaState is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle(long millis) {
        // Advances in 10 ms steps so that delayed messages run at their own times rather than all
        // at the end; e.g. 100 ms takes 10 steps.
        for (long done = 0; done < millis; done += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 60 s wall-clock limit, long enough for a real FFmpeg encode.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The real sleep lets background threads make progress; the idle then runs what they
            // posted to the main looper.
            Thread.sleep(20);
            idle(20);
        }
    }

    private static double duration(File file) throws Exception {
        // ffprobe prints the video stream's duration in seconds with no key or section name, so
        // the output parses straight into a double.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream=duration", "-of", "csv=p=0", file.getPath()).start();
        String out = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        // The output is read before waitFor so that a full pipe cannot block the process.
        probe.waitFor();
        return Double.parseDouble(out);
    }
}
