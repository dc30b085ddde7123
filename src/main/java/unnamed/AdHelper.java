/*
 * After construction, a listener must be set before loadAds or trackStart, since both call it
 * without a null check. loadAds checks the storage read permission and either queries the
 * "SpeedMotion" folder or hands over an empty list.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;

import java.util.ArrayList;

/** The older home's presenter: lists the videos saved in a folder and hands them to the home. */
public class AdHelper {
    public final Activity activity;
    public ActivityView listener;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    /** The first list: the saved videos when storage may be read, else an empty one. */
    public void loadAds() {
        if (VideoUtils.hasPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            // The query runs on the calling thread.
            trackStart(activity, "SpeedMotion");
        } else {
            listener.showVideoList(new ArrayList<>());
        }
    }

    public void trackStart(Activity activity, String folder) {
        listener.showVideoList(VideoUtils.queryVideos(activity, folder));
    }
}
