/*
 * Checks the home screen: each home button starts its own screen, the remove-ads button hides once
 * the premium preference is set and the screen resumes, and a video returned from the picker opens
 * the editor. clickAndGetStarted is the step the button test repeats: click, idle the main looper,
 * then take the next started intent. The picker test needs ffmpeg on the path to make a real clip.
 */
package com.jalnorex.speedmotion.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;
import com.jalnorex.speedmotion.features.edit.edit2.EditActivity;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.savevideo.SaveVideoActivity;
import com.jalnorex.speedmotion.features.view.PurchaseActivity;
import com.jalnorex.speedmotion.features.view.setting.SettingActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * getNextStartedActivity returns null when nothing was started, so a button that opens nothing
     * makes the caller fail with a NullPointerException. Each call consumes the intent it returns,
     * so the four button checks never see one another's intents.
     */
    private Intent clickAndGetStarted(MainActivity home, int id) {
        home.findViewById(id).performClick();
        // Idling runs anything the click posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // activity_main's older home block stays hidden here.
        assertEquals(View.GONE, home.findViewById(R.id.layout_main).getVisibility());
        assertEquals(GalleryActivity.class.getName(), clickAndGetStarted(home, R.id.btn_create_new).getComponent().getClassName());
        assertEquals(SaveVideoActivity.class.getName(), clickAndGetStarted(home, R.id.btn_saved_video).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), clickAndGetStarted(home, R.id.btn_setting).getComponent().getClassName());
        assertEquals(PurchaseActivity.class.getName(), clickAndGetStarted(home, R.id.btn_remove_ads).getComponent().getClassName());
    }

    @Test
    public void removeAdsIsHiddenOncePremium() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_remove_ads).getVisibility());
        // The flag goes through the AppPreferences singleton, and onResume is called by hand
        // because the controller will not resume the screen again; the button's visibility must be
        // worked out again there.
        AppPreferences.getInstance(home).setPremium(true);
        home.onResume();
        assertEquals(View.GONE, home.findViewById(R.id.btn_remove_ads).getVisibility());
    }

    @Test
    public void pickedVideoOpensTheEditor() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        // A 160x120 one-second clip keeps the encode fast; redirectErrorStream merges stderr into
        // stdout.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=160x120:rate=10", clip.getAbsolutePath()).redirectErrorStream(true).start();
        assertEquals(0, ffmpeg.waitFor());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Request code 1 with RESULT_OK and a file URI stands for the picker's answer and is
        // passed straight to the activity.
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        Video video = editor.getParcelableExtra("Video");
        assertEquals(clip.getAbsolutePath(), video.path);
        // A positive duration shows it was read from the real file rather than left at its
        // default.
        assertTrue(video.duration > 0);
    }
}
