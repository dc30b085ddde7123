/*
 * Tests the saved-videos screen against TestMediaProvider seeded with two DCIM/SpeedMotion rows,
 * older at date 100 and newer at 200, so the newer one is listed first and is row 0. AsyncTask
 * work runs on the calling thread, so loading is done by the time launch has idled the looper;
 * tearDown undoes that. row measures and lays out the list at 1080x1920 so view holders exist. The
 * tests cover selection and deletion through both the system request and the in-app dialog, the
 * row menu's edit and share, tapping to play, missing access, and creating a video from the
 * gallery or the camera.
 */
package com.jalnorex.speedmotion.features.savevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnorex.speedmotion.TestMediaProvider;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SaveVideoActivityTest {
    private File older;
    private File newer;
    private Uri newerUri;

    @Before
    public void setUp() throws IOException {
        // Registered before the rows are added so addVideo writes into this provider.
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        // Runnable::run executes each task on the thread that submits it, so no background thread
        // is involved.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
        // Granted for every test; the no-access test denies it again before launching.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/SpeedMotion");
        older = new File(dir, "older.mp4");
        newer = new File(dir, "newer.mp4");
        TestMediaProvider.addVideo(RuntimeEnvironment.getApplication(), older, 100);
        // The newer row's URI is kept to compare against the share, view and delete results.
        newerUri = TestMediaProvider.addVideo(RuntimeEnvironment.getApplication(), newer, 200);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private SaveVideoActivity launch() {
        SaveVideoActivity activity = Robolectric.buildActivity(SaveVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Until the list is measured and laid out no rows exist and findViewHolderForAdapterPosition
     * returns null; 1080x1920 leaves room for both rows.
     */
    private SaveVideoAdapter.VideoHolder row(SaveVideoActivity activity, int position) {
        RecyclerView list = activity.rcvListVideo;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (SaveVideoAdapter.VideoHolder) list.findViewHolderForAdapterPosition(position);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Always uses row 0, the newer video; the popup's listener is called directly with the chosen
     * item rather than through a tap on the menu.
     */
    private void pickFromMenu(SaveVideoActivity activity, int itemId) {
        click(row(activity, 0).imgMenu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheSavedVideosNewestFirst() {
        SaveVideoActivity activity = launch();

        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("newer.mp4", activity.videos.get(0).title);
        assertEquals("older.mp4", activity.videos.get(1).title);
        assertEquals(View.GONE, activity.layoutCreateVideo.getVisibility());
        // The delete icon shows only while videos are selected.
        assertFalse(activity.imgDell.isShown());
        assertEquals("newer.mp4", row(activity, 0).txtTitle.getText().toString());
    }

    @Test
    public void selectAllThenDeleteRemovesBothOnceTheSystemConfirms() {
        SaveVideoActivity activity = launch();

        // The long press must be consumed, and it switches the screen into selection mode.
        assertTrue(row(activity, 0).layoutItem.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.layoutSelectAll.getVisibility());
        click(activity.txtSelectedAll);
        // After select all, the count shows 2 followed by the selected-videos string.
        assertEquals("2 " + activity.getString(R.string.video_selected), activity.txtNumSelected.getText().toString());
        click(activity.imgDell);

        // Deleting must go through a system confirmation sent as an IntentSender with
        // DELETE_REQUEST_CODE.
        assertEquals(SaveVideoActivity.DELETE_REQUEST_CODE,
                shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // The system deletes both, then reports back.
        activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null);
        // With RESULT_OK the screen must drop the rows and fall back to the empty create-video
        // state.
        activity.onActivityResult(SaveVideoActivity.DELETE_REQUEST_CODE, Activity.RESULT_OK, null);

        assertEquals(0, activity.videos.size());
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.layoutCreateVideo.getVisibility());
        assertEquals(View.VISIBLE, activity.layoutNormal.getVisibility());
    }

    @Test
    public void aCanceledDeleteKeepsTheList() {
        SaveVideoActivity activity = launch();
        // Selects the newer row only, then asks to delete it.
        row(activity, 0).layoutItem.performLongClick();
        click(activity.imgDell);

        // A canceled confirmation must leave both videos listed and keep selection mode showing.
        activity.onActivityResult(SaveVideoActivity.DELETE_REQUEST_CODE, Activity.RESULT_CANCELED, null);

        assertEquals(2, activity.videos.size());
        assertEquals(View.VISIBLE, activity.layoutSelectAll.getVisibility());
    }

    @Test
    public void editFromTheRowMenuOpensTheEditorWithTheVideo() {
        SaveVideoActivity activity = launch();

        pickFromMenu(activity, R.id.itemEdit);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        // The editor must get the newer video's file path in the Video extra.
        Video video = started.getParcelableExtra("Video");
        assertEquals(newer.getAbsolutePath(), video.path);
    }

    @Test
    public void shareFromTheRowMenuBuildsAChooserWithTheVideo() {
        SaveVideoActivity activity = launch();

        pickFromMenu(activity, R.id.itemShare);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps an ACTION_SEND whose stream is the media row's content URI, not the
        // file path.
        assertEquals(newerUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void tapOpensTheVideoInAPlayer() {
        SaveVideoActivity activity = launch();

        click(row(activity, 0).layoutItem);

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Playing uses the content URI as the intent's data.
        assertEquals(newerUri, view.getData());
    }

    @Test
    public void withoutAccessThePanelAsksForIt() {
        // Denied after setUp granted it, so the screen starts without access.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_VIDEO);

        SaveVideoActivity activity = launch();

        assertEquals(View.VISIBLE, activity.layoutEnableAccess.getVisibility());
        assertEquals(activity.getString(R.string.allow), activity.txtEnableAccess.getText().toString());
    }

    @Test
    public void createNewFromTheGalleryOpensTheGallery() {
        SaveVideoActivity activity = launch();

        click(activity.btnCreateNew);
        // The source dialog must close once the gallery is picked.
        click(activity.mediaHelper.dialog.findViewById(R.id.btn_gallery));

        assertFalse(activity.mediaHelper.dialog.isShowing());
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createNewWithTheCameraRecordsWithTheSystemCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A fake camera activity with an ACTION_VIDEO_CAPTURE filter in the DEFAULT category lets
        // the capture intent resolve; implicit intents only match activities that carry that
        // category.
        ComponentName camera = new ComponentName("test.camera", "test.camera.Record");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter records = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        records.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, records);
        SaveVideoActivity activity = launch();

        click(activity.btnCreateNew);
        click(activity.mediaHelper.dialog.findViewById(R.id.btn_camera));

        ShadowActivity.IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        // Request code 1 is the same one passed back in onActivityResult below.
        assertEquals(1, record.requestCode);

        // The recorded video opens in the editor, and the loading dialog is gone when it returns.
        File clip = new File(System.getProperty("basedir", "."), "src/test/fixtures/clip.mp4");
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertEquals(EditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void whereTheAppDeletesItselfTheConfirmedVideoLeavesTheList() {
        SaveVideoActivity activity = launch();

        // The API 29 and below path: the app asks with its own dialog and deletes the media row.
        activity.mediaHelper.deleteVideos(activity.videos, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txtYes));

        assertEquals(1, activity.videos.size());
        assertEquals("older.mp4", activity.videos.get(0).title);
        // A query on the newer row's URI returning no rows shows the media row was deleted, not
        // only removed from the list.
        try (Cursor cursor = activity.getContentResolver().query(newerUri, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertEquals(View.VISIBLE, activity.layoutNormal.getVisibility());
    }
}
