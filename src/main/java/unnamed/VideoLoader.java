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
        // In this LIKE pattern the '%' on both sides matches any stored path containing
        // DCIM/SpeedMotion.
        this.folderPath = "%DCIM/SpeedMotion%";
    }

    @Override // android.os.AsyncTask
    public final List<Video> doInBackground(Void[] voidArr) {
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        // Columns are read back by index into this array, so the order of the names must not
        // change.
        String[] strArr = {"_display_name", "_data", "duration", "_size", "date_added", "_id"};
        Cursor query = this.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, strArr, "_data like?", new String[]{this.folderPath}, "date_added");
        if (query != null) {
            MediaPlayer mediaPlayer = null;
            while (query.moveToNext()) {
                Video video = new Video();
                String string = query.getString(query.getColumnIndex(strArr[0]));
                String string2 = query.getString(query.getColumnIndex(strArr[1]));
                String string3 = query.getString(query.getColumnIndex(strArr[2]));
                String string4 = query.getString(query.getColumnIndex(strArr[3]));
                long j = query.getLong(query.getColumnIndex(strArr[4]));
                File file = new File(string2);
                // Entries whose file is missing or under 1024 bytes are left out of the list.
                if (file.exists() && file.length() >= 1024) {
                    video.title = string;
                    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            query.getLong(query.getColumnIndex(strArr[5])));
                    if (string3 != null) {
                        video.duration = Integer.parseInt(string3);
                    } else {
                        // The player of an earlier row is released before the next one is made.
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        mediaPlayer = MediaPlayer.create(this.context, uri);
                        if (mediaPlayer == null) {
                            continue;
                        }
                        int duration = mediaPlayer.getDuration();
                        if (duration == -1) {
                            continue;
                        }
                        video.duration = Integer.parseInt(String.valueOf(duration));
                        mediaPlayer.reset();
                    }
                    video.size = string4;
                    video.exists = true;
                    video.date = j;
                    video.uri = uri;
                    arrayList.add(video);
                }
            }
            query.close();
            // The query already orders by date_added, but this sort sets the final order.
            Collections.sort(arrayList, VideoComparators.DEFAULT);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        return arrayList;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(List<Video> list) {
        super.onPostExecute(list);
        // If the host has no view by the time loading ends, the loaded list is dropped.
        VideoListView videoListView = (VideoListView) this.videoListCallback.view;
        if (videoListView != null) {
            videoListView.addVideos(list);
        }
    }
}
