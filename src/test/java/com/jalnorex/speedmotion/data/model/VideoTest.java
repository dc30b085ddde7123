/*
 * Checks that a Video put into an Intent extra comes back with the same fields after the Intent is
 * written to a Parcel and read again, the way it travels when a screen is started with it.
 */
package com.jalnorex.speedmotion.data.model;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void videoSurvivesTheParcelOfAnIntentExtra() {
        Video video = new Video();
        video.path = "/sdcard/DCIM/clip.mp4";
        video.title = "clip.mp4";
        video.duration = 6000;
        video.supportAudio = true;
        video.uri = Uri.parse("content://media/external/video/media/7");
        assertEquals(0, video.describeContents());

        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("Video", video).writeToParcel(parcel, 0);
        // Reading has to start from the beginning of what was written.
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // Without Video's class loader the extras could not recreate the Video when
        // getParcelableExtra unparcels them.
        back.setExtrasClassLoader(Video.class.getClassLoader());
        Video copy = back.getParcelableExtra("Video");
        parcel.recycle();

        assertEquals(video.path, copy.path);
        assertEquals(6000, copy.duration);
        assertEquals(true, copy.supportAudio);
        assertEquals(video.uri, copy.uri);
    }
}
