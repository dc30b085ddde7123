/*
 * Runs RenderActivity on real media: a class-level setup uses ffmpeg to make a 6 s 160x120 clip
 * with a tone and a 2 s tune in a temporary folder. Each test builds the activity from an intent
 * of trim, speed-range and sound extras, then waitFor idles the main looper until the background
 * render has set outputPath or the activity is finishing. Durations of the output are read back
 * with ffprobe, and result codes 4 and 5 are what the activity must set on a cancel and on an
 * unreadable input. ffmpeg and ffprobe must both be on the path.
 */
package com.jalnorex.speedmotion.features.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.features.view.share.ShareActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RenderActivityTest {
    /**
     * As a class rule the folder lives for the whole class and is removed after it, so the media
     * made once in makeMedia serves every test.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static File video;
    private static File music;

    /** A 6 s 160x120 video with a tone, and a 2 s tune. */
    @BeforeClass
    public static void makeMedia() throws Exception {
        video = new File(tmp.getRoot(), "input.mp4");
        music = new File(tmp.getRoot(), "tune.aac");
        // run ignores the exit code and discards errors, so a failed encode shows up later as a
        // render on a missing or broken input.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=15:duration=6", "-f", "lavfi", "-i", "sine=duration=6",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", video.getPath());
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=880:duration=2", "-c:a", "aac", music.getPath());
    }

    @Before
    public void setUp() {
        // Hawk keeps static state that can outlive one test's application, so it is built only
        // when not built already.
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
    }

    /**
     * Times are in milliseconds and speed is a rate factor; the extra keys are spelled as the
     * activity reads them, and 160x120 matches the clip.
     */
    private static Intent intent(boolean fromEdit, int trimStart, int trimEnd, int speedStart, int speedEnd, float speed, boolean sound) {
        return new Intent(RuntimeEnvironment.getApplication(), RenderActivity.class)
                .putExtra("FROM_EDIT_ACTIVITY", fromEdit).putExtra("video_path", video.getPath())
                .putExtra("start_trim_time", trimStart).putExtra("end_trim_time", trimEnd)
                .putExtra("start_time_speed", speedStart).putExtra("end_time_speed", speedEnd)
                .putExtra("speed_view", speed).putExtra("enable_udio", sound)
                .putExtra("width", 160).putExtra("height", 120);
    }

    @Test
    public void doubleSpeedRenderIsSavedAndOpensInShare() throws Exception {
        // Robolectric's media retriever knows no real file: tell it the input has sound.
        DataSource.setFileDescriptorTransform((fd, offset) -> "render-input");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("render-input"), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        // The whole 0..6000 ms clip is kept, with 2000..4000 ms played at 2x.
        RenderActivity activity = Robolectric.buildActivity(RenderActivity.class, intent(true, 0, 6000, 2000, 4000, 2f, true)).setup().get();
        waitFor(() -> activity.outputPath != null && new File(activity.outputPath).exists());

        // 2 s + 2 s at 2x + 2 s, with the sound sped up the same way.
        assertEquals(5.0, duration(activity.outputPath, "v"), 0.25);
        assertEquals(5.0, duration(activity.outputPath, "a"), 0.25);
        assertEquals(View.VISIBLE, activity.btnView.getVisibility());

        ContentResolver resolver = activity.getContentResolver();
        // Robolectric has no media provider: the first insert gets id 1, and its stream is this one.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Bytes the activity writes to that URI land in saved, which is how the copy's size is
        // checked.
        shadowOf(resolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        activity.findViewById(R.id.btn_view).performClick();
        waitFor(() -> activity.isFinishing());

        ShadowContentResolver.InsertStatement insert = shadowOf(resolver).getInsertStatements().get(0);
        // The inserted row must be placed under DCIM/SpeedMotion.
        assertEquals("DCIM/SpeedMotion", insert.getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Equal byte counts show the whole render was copied into the media store.
        assertEquals(new File(activity.outputPath).length(), saved.size());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(activity.outputPath, share.getStringExtra("path"));
    }

    @Test
    public void trimmedSlowRenderWithoutSound() throws Exception {
        // Not from the editor, trimmed to 1000..5000 ms, with effect type 2 set over 1000..3000 ms
        // and sound off.
        Intent intent = intent(false, 1000, 5000, 2000, 4000, 0.5f, false).putExtra("effect_type", 2)
                .putExtra("start_effect_time", 1000).putExtra("end_effect_time", 3000);
        RenderActivity activity = Robolectric.buildActivity(RenderActivity.class, intent).setup().get();
        waitFor(() -> activity.outputPath != null && new File(activity.outputPath).exists());

        // The 1..5 s cut: 1 s + 2 s at 0.5x + 1 s.
        assertEquals(6.0, duration(activity.outputPath, "v"), 0.25);
        // ffprobe prints nothing when no audio stream exists, so an empty string means the output
        // is silent.
        assertEquals("", probe(activity.outputPath, "a", "stream=index"));
    }

    @Test
    public void chosenMusicIsTheSound() throws Exception {
        Music tune = new Music("tune", music.getPath());
        tune.uri = Uri.fromFile(music);
        tune.duration = 2000;
        // Sound is off, yet the music extra must still become the audio track; the 2 s tune has to
        // fill the 8 s output, four plays.
        Intent intent = intent(false, 0, 6000, 2000, 4000, 0.5f, false).putExtra("music", tune);
        RenderActivity activity = Robolectric.buildActivity(RenderActivity.class, intent).setup().get();
        waitFor(() -> activity.outputPath != null && new File(activity.outputPath).exists());

        // 2 s + 4 s at 0.5x + 2 s, with the tune looped under it.
        assertEquals(8.0, duration(activity.outputPath, "v"), 0.25);
        assertEquals(8.0, duration(activity.outputPath, "a"), 0.3);
    }

    @Test
    public void cancelStopsTheRender() throws Exception {
        // A big output, so the render is still running when it is cancelled.
        Intent intent = intent(true, 0, 6000, 0, 6000, 0.25f, false).putExtra("width", 1920).putExtra("height", 1080);
        RenderActivity activity = Robolectric.buildActivity(RenderActivity.class, intent).setup().get();

        // Back opens the cancel dialog; "No" must keep the render running, then the close icon
        // opens it again and "Yes" ends it with result code 4.
        activity.onBackPressed();
        activity.cancelDialog.findViewById(R.id.txtNo).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.img_close).performClick();
        activity.cancelDialog.findViewById(R.id.txtYes).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(4, shadowOf(activity).getResultCode());
        // Waits until no child process of the test JVM is alive, so nothing of the render is still
        // writing when the checks below run.
        waitFor(() -> ProcessHandle.current().children().noneMatch(ProcessHandle::isAlive));
        // The pause and idle let any late callback reach the main thread; outputPath must still be
        // null afterwards.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.outputPath);
    }

    @Test
    public void brokenInputReturnsTheFailure() throws Exception {
        File broken = tmp.newFile("broken.mp4");
        try (FileWriter writer = new FileWriter(broken)) {
            writer.write("not a video");
        }
        // Text bytes stand in for the video, with a 0..0 trim; the activity must finish on its own
        // with code 5.
        Intent intent = intent(true, 0, 0, 0, 0, 2f, true).putExtra("video_path", broken.getPath());
        RenderActivity activity = Robolectric.buildActivity(RenderActivity.class, intent).setup().get();
        waitFor(activity::isFinishing);

        assertEquals(5, shadowOf(activity).getResultCode());
    }

    /**
     * Each round idles the main looper before testing, so work the background render posted back
     * has run; it gives up with an AssertionError after 30 s and sleeps 50 ms between rounds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /**
     * ffprobe gives the chosen stream's duration in seconds; output that is empty or not a number
     * makes parseDouble throw.
     */
    private static double duration(String path, String stream) throws Exception {
        return Double.parseDouble(probe(path, stream, "stream=duration"));
    }

    /**
     * The stream argument is v or a; csv=p=0 prints only the value, and trim drops the trailing
     * newline.
     */
    private static String probe(String path, String stream, String entries) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", stream, "-show_entries", entries, "-of", "csv=p=0", path).trim();
    }

    /**
     * Discarding stderr keeps its pipe from filling and blocking the process; stdout is read to
     * the end before waitFor for the same reason. The exit code is not checked.
     */
    private static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return out;
    }
}
