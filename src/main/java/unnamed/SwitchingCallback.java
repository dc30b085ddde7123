/*
 * Bundles several small callbacks into one class whose behavior is picked by the kind number and
 * whose target object is cast to whatever the chosen branch needs. As a Flowable source it emits
 * one list: either fixed feedback reasons or music tracks read from the device's media store. As a
 * consumer it passes a received list to an enhance presenter's view, and as an activity-result
 * callback it reacts to permission answers for gallery, permission-manager and save-video screens.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;

import androidx.activity.result.ActivityResultCallback;

import com.orhanobut.hawk.Hawk;
import com.jalnorex.slowmotion.fastmotion.video.R;
import com.jalnorex.speedmotion.data.model.Music;
import com.jalnorex.speedmotion.features.gallery.GalleryActivity;
import com.jalnorex.speedmotion.features.permission_manager.PermissionManagerActivity;
import com.jalnorex.speedmotion.features.savevideo.SaveVideoActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * The target must have the type that the branch chosen by kind casts to, or a ClassCastException
 * is thrown; accept ignores kind altogether.
 */
public final class SwitchingCallback implements FlowableOnSubscribe, ActivityResultCallback, Consumer {
    public final Object target;
    public final int kind;

    public SwitchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(FlowableEmitter callback) {
        // Every kind except 10 takes this default branch, even though it is written first.
        switch (this.kind) {
            default: {
                ReasonSource source = (ReasonSource) target;
                // A null target fails here with a NullPointerException before any string is read.
                Objects.requireNonNull(source);
                ArrayList objects = new ArrayList();
                objects.add(new ReasonItem(source.context.getString(R.string.cannot_export_video)));
                objects.add(new ReasonItem(source.context.getString(R.string.slow_motion_not_smooth)));
                objects.add(new ReasonItem(source.context.getString(R.string.rendering_takes_too_long)));
                objects.add(new ReasonItem(source.context.getString(R.string.other)));
                // The four reasons go out together in one fixed-order list through a single
                // onNext.
                callback.onNext(objects);
            }
            return;
            case 10: {
                MusicLibraryPresenter presenter = (MusicLibraryPresenter) target;
                Objects.requireNonNull(presenter);
                ArrayList<Music> musicLists = new ArrayList();
                // Column order matters: index 0 is read as the title, 1 as the file path and 2 as
                // the row id.
                String[] projection = new String[]{"title", "_data", "_id"};
                // Only rows flagged as music are returned; if the query returns null, the loop is
                // skipped and an empty list is emitted.
                Cursor query = presenter.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "is_music != 0", null, null);
                if (query != null) {
                    // One retriever is reused for every row and released once after the loop.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    while (query.moveToNext()) {
                        String path = query.getString(1);
                        long id = query.getLong(2);
                        File file = new File(path);
                        // Rows whose file no longer exists on disk are skipped without opening a
                        // descriptor.
                        if (file.exists()) {
                            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                            try {
                                // Any failure for one track, from opening, metadata or parsing,
                                // lands in the catch below. Only that track is dropped, and the
                                // loop goes on.
                                // The retriever keeps its own copy, so the descriptor closes at once.
                                try (ParcelFileDescriptor descriptor = presenter.context.getContentResolver().openFileDescriptor(uri, "r")) {
                                    mediaMetadataRetriever.setDataSource(descriptor.getFileDescriptor());
                                }
                                // A track is added only after its duration parses, so every list
                                // entry has both duration and uri set; a null or non-numeric
                                // metadata value throws NumberFormatException and drops the track.
                                Music music = new Music(query.getString(0), path);
                                music.duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                                music.uri = uri;
                                musicLists.add(music);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    try {
                        // A failure to release is ignored so that the cursor is still closed and
                        // the list is still emitted.
                        mediaMetadataRetriever.release();
                    } catch (IOException ignored) {
                    }
                    query.close();
                }
                // Emitted even when every row was skipped or failed, so the subscriber always gets
                // a list, possibly empty.
                callback.onNext(musicLists);
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        EnhancePresenter presenter = (EnhancePresenter) target;
        List list = (List) obj;
        // With no view attached, the list is dropped.
        EnhanceView view = presenter.view;
        // With a view attached, it receives the same list object it was given.
        if (view != null) {
            view.onMusicLoaded(list);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Kinds other than 0, 1 and 2 return without doing anything.
        switch (this.kind) {
            case 0: {
                GalleryActivity galleryActivity = (GalleryActivity) target;
                Boolean granted = (Boolean) obj;
                Objects.requireNonNull(galleryActivity);
                // Granted opens the camera; on denial the camera is not opened and only a true
                // flag is stored under the permission name.
                if (granted.booleanValue()) {
                    galleryActivity.openCamera();
                } else {
                    Hawk.put("android.permission.CAMERA", true);
                }
            }
            return;
            case 1: {
                PermissionManagerActivity permissionManagerActivity = (PermissionManagerActivity) target;
                // The result is not read: the screen refreshes its permission states whatever the
                // answer.
                permissionManagerActivity.refreshPermissionStates();
            }
            return;
            case 2: {
                SaveVideoActivity saveVideoActivity = (SaveVideoActivity) target;
                Boolean permissionResultBack = (Boolean) obj;
                Objects.requireNonNull(saveVideoActivity);
                // Granted loads the videos; on denial a flag is stored and the permission request
                // is shown again.
                if (permissionResultBack.booleanValue()) {
                    saveVideoActivity.loadVideos();
                } else {
                    Hawk.put("android.permission.READ_MEDIA_VIDEO", true);
                    saveVideoActivity.showPermissionRequest();
                }
            }
            return;
        }
    }
}
