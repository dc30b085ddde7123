/*
 * Queries the device's external video store, newest modification first, and emits one VideoFolder
 * per distinct parent folder name, in the order first met, then completes. A row is skipped when
 * its file is gone, it has no parent, its parent has the excluded name, or its duration has fewer
 * than four digits. run separately tells the presenter's view that the folders are loaded.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Action;

public final class VideoFolderLoader implements FlowableOnSubscribe<VideoFolder>, Action {
    public final GalleryPresenter source;

    public VideoFolderLoader(GalleryPresenter source) {
        this.source = source;
    }

    @Override // unnamed.EmitterSource
    public final void subscribe(FlowableEmitter<VideoFolder> emitter) {
        GalleryPresenter source = this.source;
        Objects.requireNonNull(source);
        ArrayList folders = new ArrayList();
        // Later lookups index this array: 1 is the file path, 2 the duration and 3 the row id.
        String[] projection = {"bucket_display_name", "_data", "duration", "_id"};
        // Because rows come newest first, the row that creates a folder is that folder's most
        // recently modified video.
        Cursor cursor = source.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                File file = new File(path);
                if (file.exists()) {
                    // Any exception from here on drops only the current row; the loop carries on.
                    try {
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            String name = parentFile.getName();
                            if (!name.equals("SpeedMotion")) {
                                String duration = String.valueOf(cursor.getLong(cursor.getColumnIndex(projection[2])));
                                // String.valueOf never gives null; for non-negative values, four
                                // characters means at least 1000, so 999 is skipped. MediaStore
                                // durations are milliseconds, so clips under a second are dropped.
                                if (duration != null && duration.length() >= 4) {
                                    boolean found = false;
                                    int i = 0;
                                    while (true) {
                                        // Folders are matched by name alone with a linear scan, so
                                        // two different directories sharing a name become one
                                        // entry.
                                        if (i < folders.size()) {
                                            if (((VideoFolder) folders.get(i)).name.equals(name)) {
                                                Objects.requireNonNull((VideoFolder) folders.get(i));
                                                Objects.requireNonNull((VideoFolder) folders.get(i));
                                                found = true;
                                                break;
                                            } else {
                                                i++;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                    if (!found) {
                                        // The folder's uri is the content uri of this first video,
                                        // built from its row id.
                                        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(projection[3])));
                                        VideoFolder folder = new VideoFolder(name);
                                        folder.uri = uri;
                                        folder.path = name;
                                        folders.add(folder);
                                        // Each folder is emitted as soon as it is found, so
                                        // subscribers receive folders one by one before
                                        // completion.
                                        emitter.onNext(folder);
                                    } else {
                                        continue;
                                    }
                                }
                            } else {
                                continue;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            cursor.close();
        }
        // Also reached when the query returns null, which completes the stream with no items.
        emitter.onComplete();
    }

    @Override // unnamed.CompletionAction
    public final void run() {
        this.source.view.onFoldersLoaded();
    }
}
