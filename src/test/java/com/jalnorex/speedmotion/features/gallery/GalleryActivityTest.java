/*
 * Runs the gallery screen under Robolectric against TestMediaProvider. addVideo writes a file
 * under a storage root and inserts a matching video row; launch, or setup plus settle, lets the
 * screen query and lay out. The tests then click rows and read the adapters. They cover folder
 * grouping, sort order and duration text, the empty and permission states, and recording through a
 * camera app registered with the package manager.
 */
package com.jalnorex.speedmotion.features.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnorex.speedmotion.TestMediaProvider;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Root that addVideo resolves paths against; the expected paths in editor intents are built
     * from it too.
     */
    private File storage;

    @Before
    public void setUp() {
        // Trampoline io makes the screen's media queries finish inside the call that starts them;
        // tearDown resets it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
        storage = new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/emulated/0");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Dates 3, 2, 1 and 4 set the order, so in Camera a (3) lists before b (2). Durations trace to
     * the shown text: 65 000 ms is 1 min 5 s, shown as 01:05, and 3 725 000 ms is 1 h 2 min 5 s,
     * shown as 01:02:05, with an hour field for c but not for a.
     */
    @Test
    public void listsFoldersAndTheirVideosAndNextOpensTheEditor() throws IOException {
        addVideo("DCIM/Camera/a.mp4", 65_000, 3);
        addVideo("DCIM/Camera/b.mp4", 5_000, 2);
        addVideo("Movies/Trips/c.mp4", 3_725_000, 1);
        // The only video of Short lasts under a second, so Short is no folder.
        addVideo("Movies/Short/d.mp4", 500, 4);
        // Granted after the rows exist and before launch, so the first query sees all four.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);

        GalleryActivity activity = launch();

        List<String> folders = new ArrayList<>();
        for (int i = 0; i < activity.folderAdapter.folders.size(); i++) {
            folders.add(activity.folderAdapter.folders.get(i).name);
        }
        assertEquals(List.of("Camera", "Trips"), folders);
        // The camera folder is shown first, its videos after the camera tile, newest first.
        assertEquals("Camera", activity.txtFolderName.getText().toString());
        assertEquals(List.of("a.mp4", "b.mp4"), titles(activity));
        assertEquals("01:05", timeOf(activity, 1));

        // Tapping the second folder row switches the video list to Trips.
        clickRow(activity.rcvFolder, 1, R.id.item_layout);
        assertEquals("Trips", activity.txtFolderName.getText().toString());
        assertEquals(List.of("c.mp4"), titles(activity));
        assertEquals("01:02:05", timeOf(activity, 1));

        assertTrue(!activity.btnNext.isEnabled());
        // Position 1, since position 0 of the video list is the camera tile.
        clickRow(activity.rcvVideo, 1, R.id.item_layout);
        assertTrue(activity.btnNext.isEnabled());
        click(activity.btnNext);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName(), started.intent.getComponent().getClassName());
        // Next starts EditActivity for result with request code 95, carrying a Video with c's path
        // and duration.
        assertEquals(95, started.requestCode);
        Video video = started.intent.getParcelableExtra("Video");
        assertEquals(new File(storage, "Movies/Trips/c.mp4").getPath(), video.path);
        assertEquals(3_725_000, video.duration);
    }

    @Test
    public void noVideosShowsTheEmptyState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);

        GalleryActivity activity = launch();

        assertEquals(View.VISIBLE, activity.layoutEmpty.getVisibility());
        assertTrue(!activity.btnNext.isEnabled());
    }

    @Test
    public void aDeniedPermissionShowsThePanelThenGoToSettings() {
        // With no permission granted, both the enable-access panel and the permission dialog show
        // at launch.
        GalleryActivity activity = launch();
        assertEquals(View.VISIBLE, activity.layoutEnableAccess.getVisibility());
        assertTrue(activity.permissionDialog.isShowing());

        // Allow asks the system, which is refused.
        click(activity.permissionDialog.txtAllow);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED; Robolectric only records the request, so the
        // result is delivered by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        settle();

        // Refused for good: the panel's button now leads to the app's settings page.
        assertEquals(activity.getString(R.string.go_to_settings), activity.txtEnableAccess.getText().toString());
        click(activity.txtEnableAccess);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.jalnorex.slowmotion.fastmotion.video", settings.getDataString());
    }

    @Test
    public void theCameraTileRecordsAndTheRecordingOpensTheEditor() throws Exception {
        // ffmpeg must be on the path to render 2 s of a 96 by 64 test pattern at 10 fps in
        // yuv420p, and the test fails if it exits non-zero; addVideo then keeps this file because
        // it exists.
        File recorded = new File(storage, "DCIM/Camera/rec.mp4");
        recorded.getParentFile().mkdirs();
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=96x64:rate=10",
                "-t", "2", "-pix_fmt", "yuv420p", recorded.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        Uri uri = addVideo("DCIM/Camera/rec.mp4", 2_000, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Record";
        // Registers an activity for ACTION_VIDEO_CAPTURE, so a lookup for a camera app finds one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        settle();
        GalleryActivity activity = controller.get();

        // The camera tile at position 0 starts capture for result with request code 1.
        clickRow(activity.rcvVideo, 0, R.id.layoutCamera);
        ShadowActivity.IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        assertEquals(1, record.requestCode);

        // The recording's URI is returned by hand; the screen resolves it and opens the editor
        // with its path and the same URI.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        settle();

        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        Video video = editor.getParcelableExtra("Video");
        assertEquals(recorded.getPath(), video.path);
        assertEquals(uri, video.uri);

        // A recording that comes back while this screen is still hidden opens when it shows again.
        activity.getWindow().getDecorView().setVisibility(View.INVISIBLE);
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        // While the decor view is hidden no editor starts; making it visible and cycling pause and
        // resume releases the pending recording.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.getWindow().getDecorView().setVisibility(View.VISIBLE);
        controller.pause().resume();
        video = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra("Video");
        assertEquals(recorded.getPath(), video.path);
    }

    /**
     * setup takes the screen to resumed; settle then lets the queries and layout land before the
     * caller reads views.
     */
    private GalleryActivity launch() {
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        settle();
        return controller.get();
    }

    /** A video file under storage (2 KB of zeros unless it exists), as a row of the media provider. */
    private Uri addVideo(String path, long duration, long modified) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        if (!file.exists()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
        }
        ContentValues values = new ContentValues();
        // date_added and date_modified both take modified; the first test relies on larger values
        // listing first.
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("duration", duration);
        values.put("_size", file.length());
        values.put("date_added", modified);
        values.put("date_modified", modified);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        assertNotNull(uri);
        return uri;
    }

    /**
     * Skips index 0, the camera tile, leaving the video titles in list order.
     */
    private static List<String> titles(GalleryActivity activity) {
        List<String> titles = new ArrayList<>();
        for (Video video : activity.videoAdapter.videos.subList(1, activity.videoAdapter.videos.size())) {
            titles.add(video.title);
        }
        return titles;
    }

    /**
     * Reads the duration text of a bound holder; nothing scrolls here, so the position must
     * already be laid out.
     */
    private static String timeOf(GalleryActivity activity, int position) {
        RecyclerView.ViewHolder holder = activity.rcvVideo.findViewHolderForAdapterPosition(position);
        return ((GalleryVideoAdapter.VideoHolder) holder).txtTime.getText().toString();
    }

    /**
     * Clicks the given child of the row rather than the row itself, then settles.
     */
    private static void clickRow(RecyclerView list, int position, int id) {
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        settle();
    }

    /** Runs what the main thread has due within the next frames (layout, Rx deliveries). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
