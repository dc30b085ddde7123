/*
 * Keeps the dialog in a field so the Yes and No handlers can dismiss it and the screen can reach
 * it later. Deletion goes through the content resolver by each video's uri. The same list object,
 * with the deleted entries removed, then goes back to the view if one is still attached.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Video;

import java.util.List;

/**
 * Works for the saved videos screen: holds its view, its open dialog and its context, and deletes
 * videos where the app may do so itself (API 29 and below).
 */
public final class VideoListHost {
    public final Activity context;
    public MvpView view;
    public Dialog dialog;

    public VideoListHost(Activity context) {
        this.context = context;
    }

    /**
     * Asks with dialog_delete_video, then deletes the selected videos (and the one at extraPos,
     * unless it is negative) and hands the remaining list to the view.
     */
    public void deleteVideos(List<Video> videos, int extraPos) {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_delete_video, null);
        ((TextView) content.findViewById(R.id.txtContent)).setText(R.string.delete_videos_amp_cannot_recover);
        dialog = new AlertDialog.Builder(context).setView(content).create();
        content.findViewById(R.id.txtNo).setOnClickListener(v -> dialog.dismiss());
        content.findViewById(R.id.txtYes).setOnClickListener(v -> {
            // Marks the extra video as selected, so the single loop below handles it like the
            // others; pass -1 to delete only the videos already selected.
            if (extraPos >= 0) {
                videos.get(extraPos).selected = true;
            }
            // Walks backwards so that removing index i does not shift the indexes still to visit.
            for (int i = videos.size() - 1; i >= 0; i--) {
                if (videos.get(i).selected) {
                    context.getContentResolver().delete(videos.get(i).uri, null, null);
                    videos.remove(i);
                }
            }
            dialog.dismiss();
            // view is null after release, so a confirmation after the screen has gone still
            // deletes and trims the list but shows nothing.
            if (view != null) {
                ((VideoListView) view).showVideos(videos);
            }
        });
        dialog.show();
    }

    /** The screen is going: a list that is still loading is dropped. */
    public void release() {
        view = null;
    }
}
