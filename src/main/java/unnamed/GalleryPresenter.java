package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.jalnorex.speedmotion.data.model.Video;

import java.io.File;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the gallery's folders (through VideoFolderLoader) and the videos of one folder, and hands
 * them to the screen on the main thread.
 */
public class GalleryPresenter extends BasePresenter<GalleryView> {
    public final Context context;
    public CompositeDisposable subscriptions = new CompositeDisposable();
    private Disposable videoLoad;

    public GalleryPresenter(Activity activity) {
        this.context = activity;
    }

    /**
     * Queries the folder's videos in the background; each one reaches the screen through
     * onVideoAdded, then hideLoading. A load still running for another folder is dropped first.
     */
    public void loadVideos(VideoFolder folder) {
        if (videoLoad != null) {
            subscriptions.remove(videoLoad);
        }
        videoLoad = Flowable.<Video>create(emitter -> queryVideos(folder, emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> view.hideLoading())
                .subscribe(video -> view.onVideoAdded(video));
        subscriptions.add(videoLoad);
    }

    /**
     * The videos whose _data contains the folder's path, newest first. Missing files, files under
     * 1024 bytes and rows without a duration are skipped. Folder "0" (the storage root) keeps only
     * the video files right in it: "/storage/emulated/0/a.mp4" splits into "", "storage",
     * "emulated", "0", "a.mp4".
     */
    public void queryVideos(VideoFolder folder, FlowableEmitter<Video> emitter) {
        String folderPath = folder.path;
        String[] selectionArgs = new String[]{"%" + folderPath + "%"};
        // Columns are read by index into this array.
        String[] projection = new String[]{"_display_name", "_data", "duration", "_size", "date_added", "_id"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like?", selectionArgs, "date_modified DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                if (folderPath.equals("0")) {
                    String[] segments = path.split("/");
                    if (segments.length < 5 || !segments[4].endsWith(".mp4") && !segments[4].endsWith(".3gp") && !segments[4].endsWith(".mov") && !segments[4].endsWith(".mkv") && !segments[4].endsWith(".flv") && !segments[4].endsWith(".avi")) {
                        continue;
                    }
                }
                File file = new File(path);
                if (!file.exists() || file.length() < 1024L) {
                    continue;
                }
                String duration = cursor.getString(cursor.getColumnIndex(projection[2]));
                if (duration == null) {
                    continue;
                }
                // Drops the fractional part, so "1234.5" becomes 1234.
                if (duration.contains(".")) {
                    duration = duration.substring(0, duration.lastIndexOf("."));
                }
                Video video = new Video();
                video.title = cursor.getString(cursor.getColumnIndex(projection[0]));
                video.duration = Long.parseLong(duration);
                video.size = cursor.getString(cursor.getColumnIndex(projection[3]));
                video.supportAudio = true;
                video.date = cursor.getLong(cursor.getColumnIndex(projection[4]));
                video.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(projection[5])));
                emitter.onNext(video);
            }
            cursor.close();
        }
        emitter.onComplete();
    }

    public void clear() {
        subscriptions.dispose();
    }

    /** The older folder screen's teardown. */
    public void loadData() {
        clear();
    }

    /**
     * The older folder screen's list: one entry per folder that holds videos, with its newest video
     * as thumbnail and its number of videos; the screen gets the filled list.
     */
    public void loadVideoFolders(Context context, List<VideoFolder> folders) {
        folders.clear();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, null, null, "date_added DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                if (!file.exists() || file.getParentFile() == null) {
                    continue;
                }
                VideoFolder folder = null;
                for (VideoFolder f : folders) {
                    if (f.name.equals(file.getParentFile().getName())) {
                        folder = f;
                    }
                }
                if (folder == null) {
                    folder = new VideoFolder(file.getParentFile().getName());
                    folder.thumbnail = file.getAbsolutePath();
                    folders.add(folder);
                }
                folder.count++;
            }
            cursor.close();
        }
        view.setVideoFolders(folders);
    }
}
