/*
 * Serves two gallery screens. loadVideos streams one folder's videos from a background query to
 * the view. loadVideoFolders builds a folder summary synchronously on the calling thread. All
 * running loads sit in one composite, and the view must be attached before any load starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.jalnorex.speedmotion.data.model.Video;

import java.io.File;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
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
            // remove also disposes the earlier load, so its rows stop reaching the view.
            subscriptions.remove(videoLoad);
        }
        // FolderVideoQuery reads only the loader's context, so null is enough for the other
        // argument. BUFFER queues every row until the main thread takes it.
        videoLoad = Flowable.<Video>create(emitter -> new FolderVideoQuery(new VideoLoader(null, context), folder, 0).queryVideos(emitter), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> view.hideLoading())
                .subscribe(video -> view.onVideoAdded(video));
        subscriptions.add(videoLoad);
    }

    public void clear() {
        // Unlike clear, dispose leaves the composite disposed: any load added later is disposed at
        // once. So this belongs only to teardown.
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
                // Folders are matched by their directory's name, not by full path, so two
                // directories with the same name share one entry and one count.
                for (VideoFolder f : folders) {
                    if (f.name.equals(file.getParentFile().getName())) {
                        folder = f;
                    }
                }
                if (folder == null) {
                    folder = new VideoFolder(file.getParentFile().getName());
                    // Rows arrive newest-added first, so the first file seen for a folder is its
                    // newest video, and that file is kept as the thumbnail.
                    folder.thumbnail = file.getAbsolutePath();
                    folders.add(folder);
                }
                folder.count++;
            }
            cursor.close();
        }
        // The caller's own list, now filled, goes to the view. A null cursor hands it an empty
        // list.
        view.setVideoFolders(folders);
    }
}
