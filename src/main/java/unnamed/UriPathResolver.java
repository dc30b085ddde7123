/*
 * Resolves synchronously on the caller's thread: the callback runs once, before resolve returns,
 * with either a path or an error, and nothing is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds the file behind a video Uri: a file Uri's own path, otherwise the _data column the content
 * provider gives for it. The callback hears onResolved(path), or onError when there is none.
 */
public final class UriPathResolver {
    public interface Callback {
        void onResolved(String path);

        void onError();
    }

    public static void resolve(Context context, Uri uri, Callback callback) {
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            // Only the _data column is requested, so index 0 below is that column; a null cursor
            // or an empty result leaves path null and leads to onError.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                // Closed only when the query returned a cursor; a null cursor has nothing to
                // close.
                cursor.close();
            }
        }
        if (path == null) {
            callback.onError();
        } else {
            callback.onResolved(path);
        }
    }
}
