/*
 * Drives the gallery flow end to end against a real clip: ffmpeg writes a one-second 1920x1440
 * video, a row for it goes into the test media provider, and the metadata retriever is told its
 * size. The folder row of GalleryActivity is clicked, the intent it starts is used to build
 * VideoActivity, and clicking that clip's row must end in EditActivity with a scaled copy. The
 * main looper is idled after each step so posted work has run before view holders are looked up.
 * Last, handler messages for a failing scale are fed in by hand to check that its progress poll
 * stops.
 */
package com.jalnorex.speedmotion.features.garelly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.EditActivity;
import com.jalnorex.speedmotion.Polling;
import com.jalnorex.speedmotion.TestMediaProvider;
import com.jalnorex.speedmotion.features.video.VideoActivity;
import com.jalnorex.speedmotion.features.video.VideoAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class OldGalleryTest {

    /** A folder with a 1920 x 1440 clip: its row opens the folder, the clip is scaled and edited. */
    @Test
    public void aFolderClipIsScaledThenEdited() throws Exception {
        // The gallery's MediaStore queries reach TestMediaProvider through this authority, so the
        // row inserted below is what they find.
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The parent folder is named Camera, which is why the single gallery row carries "Camera"
        // as its folder extra.
        File clip = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4");
        clip.getParentFile().mkdirs();
        // If ffmpeg is not on the path, start throws an IOException; if it runs but fails, the
        // exit-code assert stops the test before any activity is built. lavfi testsrc at 10 fps
        // for 1 s gives a ten-frame clip.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=1920x1440:rate=10", "-pix_fmt", "yuv420p", clip.getPath()).start();
        assertEquals(0, ffmpeg.waitFor());
        ContentValues row = new ContentValues();
        row.put("_data", clip.getPath());
        row.put("_display_name", "clip.mp4");
        // The duration of 1000 ms matches the generated clip, and _data carries the real file path
        // that later steps open.
        row.put("duration", 1000);
        row.put("date_added", 100);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // Robolectric's retriever does not read the file, so width and height are registered under
        // the exact path the app will pass; the tempScale path asserted below depends on this
        // 1920x1440 size.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1440");

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // One adapter item means every clip landed in one folder.
        assertEquals(1, gallery.adapter.getItemCount());
        // Idling lets the RecyclerView bind and lay out its rows, otherwise
        // findViewHolderForAdapterPosition gives null.
        shadowOf(Looper.getMainLooper()).idle();
        GalleryAdapter.ViewHolder folder = (GalleryAdapter.ViewHolder) gallery.rcvListVideo.findViewHolderForAdapterPosition(0);
        // The count text is the number of clips, one here, followed by the item string.
        assertEquals("1 " + gallery.getString(R.string.item), folder.txtCountChild.getText().toString());
        // ButterKnife's debounce flag is static and survives the previous test's main looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        folder.itemView.performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        // The extra key is spelled as the app reads it.
        assertEquals("Camera", open.getStringExtra("foler_name"));

        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoAdapter.VideoHolder row0 = (VideoAdapter.VideoHolder) videos.rcvListVideo.findViewHolderForAdapterPosition(0);
        // Re-armed before the second click for the same reason, so this click is not dropped by
        // the debounce.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        row0.itemView.performClick();
        Intent edit = null;
        // Scaling runs off the main thread, so this polls for up to 300 rounds of 100 ms, 30 s in
        // all, idling the looper each round so results posted back can start the editor.
        for (int i = 0; i < 300 && edit == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            edit = shadowOf(videos).getNextStartedActivity();
        }
        assertNotNull(edit);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The Video passed on must point at the scaled temp file, not at the original clip.
        Video scaled = edit.getParcelableExtra("Video");
        assertTrue(scaled.path.endsWith("Movies/SpeedMotion/tempScale/scaleVideo.mp4"));
        assertTrue(videos.conversionDone);

        // A scale that fails (what VideoUtils.scaleVideo sends: started, then failed) ends its poll too.
        videos.progressHandler.handleMessage(Message.obtain(videos.progressHandler, 0, 1, 0));
        videos.progressHandler.handleMessage(Message.obtain(videos.progressHandler, 0, 2, 0));
        assertTrue(Polling.ends(VideoActivity.class, "startProgressPolling"));
    }
}
