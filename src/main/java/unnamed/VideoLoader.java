/*
 * Loads a list of videos off the main thread. doInBackground queries the device video store for
 * entries whose path matches folderPath and keeps files that exist and hold at least 1024 bytes.
 * It reads each duration from the stored column or, when that is null, by opening a MediaPlayer,
 * then sorts the list with VideoComparators.DEFAULT. onPostExecute passes the list to the host's
 * view when one is set.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.jalnorex.speedmotion.data.model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VideoLoader extends AsyncTask<Void, Void, List<Video>> {
    public final VideoListHost videoListCallback;
    public final Context context;
    public final String folderPath;

    public VideoLoader(VideoListHost videoListCallback, Context context) {
        super();
        this.videoListCallback = videoListCallback;
        this.context = context;
        // The % wildcards make the LIKE filter match any path that contains this folder segment.
        this.folderPath = "%DCIM/SpeedMotion%";
    }

    @Override // android.os.AsyncTask
    public final List<Video> doInBackground(Void[] voidArr) {
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        String[] projection = {"_display_name", "_data", "duration", "_size", "date_added", "_id"};
        Cursor query = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like?", new String[]{this.folderPath}, "date_added");
        if (query != null) {
            MediaPlayer mediaPlayer = null;
            while (query.moveToNext()) {
                Video video = new Video();
                // Columns are looked up by projection position, so the array order must stay in
                // step with these indexes.
                String title = query.getString(query.getColumnIndex(projection[0]));
                String path = query.getString(query.getColumnIndex(projection[1]));
                String storedDuration = query.getString(query.getColumnIndex(projection[2]));
                String size = query.getString(query.getColumnIndex(projection[3]));
                long dateAdded = query.getLong(query.getColumnIndex(projection[4]));
                File file = new File(path);
                if (file.exists() && file.length() >= 1024) {
                    video.title = title;
                    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            query.getLong(query.getColumnIndex(projection[5])));
                    // Integer.parseInt throws NumberFormatException if the stored duration is not
                    // a whole number.
                    if (storedDuration != null) {
                        video.duration = Integer.parseInt(storedDuration);
                    } else {
                        // The player of an earlier row is released before the next one is made.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = MediaPlayer.create(this.context, uri);
                        // A file the player cannot open is left out of the list.
                        if (mediaPlayer == null) {
                            continue;
                        }
                        int duration = mediaPlayer.getDuration();
                        // A duration of -1 drops the row, but the player stays assigned so the
                        // next row or the end of the loop releases it.
                        if (duration == -1) {
                            continue;
                        }
                        video.duration = Integer.parseInt(String.valueOf(duration));
                        mediaPlayer.reset();
                    }
                    video.size = size;
                    video.exists = true;
                    video.date = dateAdded;
                    video.uri = uri;
                    arrayList.add(video);
                }
            }
            query.close();
            // Sorting here replaces the date_added order requested from the query.
            Collections.sort(arrayList, VideoComparators.DEFAULT);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        // If the query returned null, the result is an empty list.
        return arrayList;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(List<Video> list) {
        super.onPostExecute(list);
        VideoListView videoListView = (VideoListView) this.videoListCallback.view;
        // With no view attached, the loaded list is dropped.
        if (videoListView != null) {
            videoListView.addVideos(list);
        }
    }
}
