/*
 * Drives the enhance editor under Robolectric. setUp writes a video file and registers its
 * metadata, media-player info and a media provider so the screen can load. launch starts the
 * screen with a fixed speed selection and waits out its playback retries. Each test then taps,
 * drags and reads the screen's fields. Every helper ends by running the main looper, so work the
 * screen posts has already run before the next assertion.
 */
package com.jalnorex.speedmotion.features.edit.enhance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnorex.speedmotion.TestMediaProvider;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.effectbar.EffectBar;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.speedbar.SpeedBar;
import com.jalnorex.speedmotion.customview.videoseekbar_v2.trimbar.TrimBar;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.library.MusicLibraryDialog;
import com.jalnorex.speedmotion.features.feedback.FeedbackActivity;
import com.jalnorex.speedmotion.features.render.RenderActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class EnhanceActivityTest {
    /**
     * Written in setUp; launch hands its path to the screen, and the save test expects that same
     * path in the render intent.
     */
    private File videoFile;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots from the first test; each test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Trampoline replaces the io scheduler, so work the screen subscribes on io runs
        // synchronously inside the call that starts it; tearDown resets this so it does not leak
        // into other test classes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Routes MediaStore content URIs, such as the audio insert in the device-track test, to
        // TestMediaProvider.
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        videoFile = write(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4"));
        String path = videoFile.getPath();
        // Metadata is keyed by file path: 320 by 240 and 6000 ms. The width comes back as the
        // render's width extra, and the duration matches the one launch puts in the Video.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        // Every opened audio file (bundled asset or device track) reads as one 3 s track.
        DataSource.setFileDescriptorTransform((fd, offset) -> "audio-fd");
        // With every descriptor mapped to the same key, this one entry gives 3000 ms for any
        // audio, which is the library dialog's progress maximum checked later.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("audio-fd"),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // The screen may open the video through the FileProvider URI (authority is the package
        // name plus .provider) or by plain path, so both forms are matched below.
        DataSource videoUri = DataSource.toDataSource(RuntimeEnvironment.getApplication(), FileProvider.getUriForFile(
                RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName() + ".provider", videoFile));
        DataSource videoPath = DataSource.toDataSource(path);
        // The video itself gives MediaPlayer nothing to play, so the screen reads its size from the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(videoUri) || source.equals(videoPath)
                ? null : new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Effect position 0 sets effect type 1, and tapping it again clears the type to 0; in between,
     * dragging the end thumb to half the bar width must pull the end time below its first value
     * while keeping it after the start.
     */
    @Test
    public void slideOverADraggedRangeThenTapAgainRemovesIt() {
        EnhanceActivity activity = launch();
        click(activity.findViewById(R.id.btn_effect));
        assertEquals(View.VISIBLE, activity.layoutEffect.getVisibility());

        click(item(activity.rcvEffect, 0));
        assertEquals(1, activity.videoView.getEffectType());
        assertTrue(activity.hasEdits);
        assertEquals(View.VISIBLE, activity.videoSeekBar.effectBar.getVisibility());

        // Drag the effect's end thumb to the middle of the bar.
        EffectBar bar = activity.videoSeekBar.effectBar;
        int fullEnd = activity.effectEndTime;
        drag(bar, bar.getArrowRight().bounds, bar.getWidth() / 2f);
        assertTrue(activity.effectEndTime > activity.effectStartTime);
        assertTrue(activity.effectEndTime < fullEnd);

        click(item(activity.rcvEffect, 0));
        assertEquals(0, activity.videoView.getEffectType());
    }

    /**
     * Five music rows: position 2 is the bundled Bright Tone, which starts both the video player
     * and the audio controller, and position 4, Low Tone, carries the licence button.
     */
    @Test
    public void aBundledTrackPlaysWithThePreviewAndShowsItsLicence() {
        EnhanceActivity activity = launch();
        click(activity.findViewById(R.id.btn_music));
        RecyclerView list = activity.rcvMusic;
        assertEquals(5, list.getAdapter().getItemCount());

        click(item(list, 2));
        assertEquals("Bright Tone", activity.selectedMusic.name);
        assertTrue(activity.selectedMusic.assetsPath);
        assertTrue(activity.player.getPlayWhenReady());
        assertTrue(activity.audioController.mediaPlayer.isPlaying());

        // The track whose file name holds "license" shows the licence button, which opens the dialog.
        View licence = item(list, 4).findViewById(R.id.btn_license);
        assertEquals(View.VISIBLE, licence.getVisibility());
        assertEquals("Low Tone", ((TextView) item(list, 4).findViewById(R.id.txt_music_name)).getText().toString());
        click(licence);
        assertTrue(activity.presenter.dialog.isShowing());
        click(activity.presenter.dialog.findViewById(R.id.btn_ok));
        assertFalse(activity.presenter.dialog.isShowing());
    }

    /**
     * Position 1 of the music list opens MusicLibraryDialog instead of playing a track; applying a
     * track from it puts that track at position 2, selects it and plays it.
     */
    @Test
    public void aDeviceTrackIsPreviewedInTheLibraryAndApplied() throws IOException {
        File track = write(new File(Environment.getExternalStorageDirectory(), "Music/song.m4a"));
        // A minimal audio row with title, file path and is_music set to 1, inserted before launch
        // so the library query finds it.
        ContentValues row = new ContentValues();
        row.put("title", "My song");
        row.put("_data", track.getPath());
        row.put("is_music", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        EnhanceActivity activity = launch();
        click(activity.findViewById(R.id.btn_music));

        click(item(activity.rcvMusic, 1));
        MusicLibraryDialog dialog = activity.musicLibraryDialog;
        assertTrue(dialog.isShowing());
        assertEquals(1, dialog.rcvMusic.getAdapter().getItemCount());

        click(item(dialog.rcvMusic, 0));
        assertEquals("My song", dialog.txtMusicName.getText().toString());
        assertTrue(dialog.playbackController.mediaPlayer.isPlaying());
        assertEquals(3000, dialog.progressView.max);

        click(dialog.findViewById(R.id.btn_apply));
        assertFalse(dialog.isShowing());
        // Row 2 is read back as Music; the applied track takes that position and the adapter's
        // selection moves to it.
        Music applied = (Music) activity.musicAdapter.musics.get(2);
        assertEquals("My song", applied.name);
        assertEquals(2, activity.musicAdapter.selectedPosition);
        assertEquals(applied, activity.selectedMusic);
        assertTrue(activity.audioController.mediaPlayer.isPlaying());
    }

    /**
     * Save must start RenderActivity for result with request code 50, carrying the trim, effect
     * and track set here, the speed values launch passed in and the width from setUp's metadata.
     */
    @Test
    public void saveHandsEffectTrimMusicSpeedAndSoundToTheRender() {
        EnhanceActivity activity = launch();
        click(activity.findViewById(R.id.btn_trim));
        TrimBar trim = activity.videoSeekBar.trimBar;
        // Dragging the left trim thumb to a quarter of the width moves the trim start off zero.
        drag(trim, trim.getArrowLeft().bounds, trim.getWidth() / 4f);
        assertTrue(activity.trimStartTime > 0);
        click(activity.findViewById(R.id.btn_effect));
        click(item(activity.rcvEffect, 1));
        click(activity.findViewById(R.id.btn_music));
        click(item(activity.rcvMusic, 3));

        click(activity.findViewById(R.id.txtSave));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(50, started.requestCode);
        Intent render = started.intent;
        assertEquals(RenderActivity.class.getName(), render.getComponent().getClassName());
        assertFalse(render.getBooleanExtra("FROM_EDIT_ACTIVITY", true));
        assertEquals(videoFile.getPath(), render.getStringExtra("video_path"));
        // Effect position 1 gives type 2, one above its position, as position 0 gave 1.
        assertEquals(2, render.getIntExtra("effect_type", 0));
        assertEquals(activity.effectEndTime, render.getIntExtra("end_effect_time", -1));
        assertEquals(activity.trimStartTime, render.getIntExtra("start_trim_time", -1));
        assertEquals(activity.trimEndTime, render.getIntExtra("end_trim_time", -1));
        assertTrue(activity.trimEndTime > 0);
        assertEquals("Calm Tone", ((Music) render.getParcelableExtra("music")).name);
        assertEquals(1.5f, render.getFloatExtra("speed_view", 0), 0f);
        assertEquals(1000, render.getIntExtra("start_time_speed", -1));
        assertEquals(320, render.getIntExtra("width", 0));
        assertTrue(render.getBooleanExtra("enable_udio", false));
    }

    /**
     * launch passes a start ratio of 0.25, so the selection's left edge sits at a quarter of the
     * bar width, within half a pixel, and each arrow's inner edge meets a selection edge.
     */
    @Test
    public void theEditorsSpeedSelectionComesBackWithItsArrows() {
        SpeedBar bar = launch().videoSeekBar.speedBar;
        assertEquals(0.25f * bar.getWidth(), bar.selectionRect.left, 0.5f);
        assertEquals(bar.selectionRect.left, bar.leftArrow.bounds.right, 0.5f);
        assertEquals(bar.selectionRect.right, bar.rightArrow.bounds.left, 0.5f);
    }

    /**
     * An applied effect makes back ask first: No keeps the screen, and a second back followed by
     * Yes finishes it.
     */
    @Test
    public void backWithEditsAsksFirst() {
        EnhanceActivity activity = launch();
        click(activity.findViewById(R.id.btn_effect));
        click(item(activity.rcvEffect, 0));

        activity.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(activity.isFinishing());
        click(ask.findViewById(R.id.txtNo));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtYes));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendEffectOpensFeedback() {
        EnhanceActivity activity = launch();
        click(activity.findViewById(R.id.btn_send_effect));
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the screen on the 6000 ms video with a speed section from 1000 to 3000 ms (ratios 0.25
     * to 0.5) at speed 1.5, then waits until retryCount reaches 4.
     */
    private EnhanceActivity launch() {
        Video video = new Video();
        video.path = videoFile.getPath();
        video.duration = 6000;
        video.supportAudio = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnhanceActivity.class)
                .putExtra("Video", video)
                .putExtra("start_time_speed", 1000)
                .putExtra("end_time_speed", 3000)
                .putExtra("start_time_ratio", 0.25f)
                .putExtra("end_time_ratio", 0.5f)
                .putExtra("speed_view", 1.5f);
        EnhanceActivity activity = Robolectric.buildActivity(EnhanceActivity.class, intent).setup().get();
        // The stand-in file is no video to the player: let its retries (each a new preview) run out.
        for (int i = 0; i < 200 && activity.retryCount < 4; i++) {
            // At most 200 rounds, each sleeping 20 ms and advancing the looper 600 ms; the cap
            // ends the wait even if retryCount never reaches 4, and the idle after the loop runs
            // what the last retry posted.
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        idle();
        return activity;
    }

    /**
     * Scrolling first makes the row laid out and bound; the assertion fails with the row number if
     * no holder exists.
     */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * One down at the thumb's centre, one move straight to toX at the same height and an up there,
     * so the bar sees a single jump rather than a slide.
     */
    private static void drag(View bar, RectF thumb, float toX) {
        float y = thumb.centerY();
        touch(bar, MotionEvent.ACTION_DOWN, thumb.centerX(), y);
        touch(bar, MotionEvent.ACTION_MOVE, toX, y);
        touch(bar, MotionEvent.ACTION_UP, toX, y);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are equal and meta state is 0; the event is recycled once dispatch
        // has returned.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates missing parent folders and writes 64 zero bytes, replacing any content, then returns
     * the file for chaining.
     */
    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        return file;
    }
}
