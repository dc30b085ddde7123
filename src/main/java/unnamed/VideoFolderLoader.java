package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class VideoFolderLoader implements EmitterSource, CompletionAction {
    public final VideoFolderSource source;

    public VideoFolderLoader(VideoFolderSource source) {
        this.source = source;
    }

    @Override // unnamed.EmitterSource
    public final void subscribe(ItemEmitter emitter) {
        VideoFolderSource source = this.source;
        Objects.requireNonNull(source);
        ArrayList folders = new ArrayList();
        String[] projection = {"bucket_display_name", "_data", "duration", ""};
        Cursor cursor = source.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                File file = new File(path);
                if (file.exists()) {
                    try {
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            String name = parentFile.getName();
                            if (!name.equals("SpeedMotion")) {
                                String duration = String.valueOf(cursor.getLong(cursor.getColumnIndex(projection[2])));
                                if (duration != null && duration.length() >= 4) {
                                    boolean found = false;
                                    int i = 0;
                                    while (true) {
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
                                        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(projection[3])));
                                        VideoFolder folder = new VideoFolder(name);
                                        folder.uri = uri;
                                        folders.add(folder);
                                        emitter.emit(folder);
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
        emitter.onComplete();
    }

    @Override // unnamed.CompletionAction
    public final void run() {
        ((FolderPresenter) this.source.callback).onFoldersLoaded();
    }
}
