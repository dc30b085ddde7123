/*
 * Streams one folder's videos from MediaStore into an RxJava emitter. Rows whose path contains the
 * folder path are read in order of most recent modification, filtered, turned into Video objects
 * and emitted one by one; then the stream completes. The loader supplies only the context for the
 * content resolver. The method runs on whichever thread subscribes.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalnorex.speedmotion.data.model.Video;

import java.io.File;

import io.reactivex.FlowableEmitter;

/**
 * The gallery's folder query: the loader's context queries MediaStore for the folder's videos.
 */
public final class FolderVideoQuery {
   public final int kind;
   public final VideoLoader loader;
   public final VideoFolder folder;

   public FolderVideoQuery(VideoLoader loader, VideoFolder folder, int kind) {
      this.kind = kind;
      this.loader = loader;
      this.folder = folder;
   }

   /**
    * Queries MediaStore for the folder's videos and then calls onComplete, even when the query
    * returns a null cursor.
    */
   public final void queryVideos(FlowableEmitter<Video> emitter) {
      // Only a default branch exists, so every kind runs the same query.
      switch(this.kind) {
         default:
            String folderPath = folder.path;
            // Wildcards on both sides match the folder path anywhere in _data, subfolders
            // included.
            String[] selectionArgs = new String[]{"%" + folderPath + "%"};
            // Columns are read by index into this array, so reordering it changes which column
            // each field gets.
            String[] projection = new String[]{"_display_name", "_data", "duration", "_size", "date_added", "_id"};
            // The query runs synchronously, and its sort order sets the emission order. The
            // selection only tests that the path contains the folder text, so folder "0" becomes
            // "%0%" and matches every path with a 0 anywhere in it. That is why the extra filter
            // below exists.
            Cursor cursor = loader.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like?", selectionArgs, "date_modified DESC");

            // The labelled loops reduce to three paths. A null cursor completes at once. An empty
            // cursor is closed, then the stream completes. Otherwise every row is read, the cursor
            // is closed and the stream completes. Setting cursor to null is how each path leaves
            // the outer loop.
            label60: {
               while(true) {
                  if (cursor == null) {
                     break label60;
                  }

                  label52: {
                     if (cursor.getCount() <= 0) {
                        cursor.close();
                        break label52;
                     }

                     while(true) {
                        // Each continue below skips the current row and moves on to the next one.
                        if (cursor.moveToNext()) {
                           String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                           // Folder "0" keeps only files whose fifth segment is a video name:
                           // "/storage/emulated/0/a.mp4" splits into "", "storage", "emulated",
                           // "0", "a.mp4".
                           if (folderPath.equals("0")) {
                              String[] segments = path.split("/");
                              // The extension test is case sensitive, so "A.MP4" is skipped. A
                              // file in a subfolder is skipped too:
                              // "/storage/emulated/0/DCIM/a.mp4" has "DCIM" as its fifth segment.
                              if (segments.length < 5 || !segments[4].endsWith(".mp4") && !segments[4].endsWith(".3gp") && !segments[4].endsWith(".mov") && !segments[4].endsWith(".mkv") && !segments[4].endsWith(".flv") && !segments[4].endsWith(".avi")) {
                                 continue;
                              }
                           }

                           File file = new File(path);
                           // Missing files and files under 1024 bytes are skipped.
                           if (!file.exists() || file.length() < 1024L) {
                              continue;
                           }

                           Video video = new Video();
                           String displayName = cursor.getString(cursor.getColumnIndex(projection[0]));
                           String duration = cursor.getString(cursor.getColumnIndex(projection[2]));
                           String size = cursor.getString(cursor.getColumnIndex(projection[3]));
                           long dateAdded = cursor.getLong(cursor.getColumnIndex(projection[4]));
                           video.title = displayName;
                           // Rows without a duration are dropped.
                           if (duration == null) {
                              continue;
                           }

                           String durationValue = duration;
                           // Drops the fractional part, so "1234.5" becomes 1234. A non-numeric
                           // value makes parseLong throw.
                           if (duration.contains(".")) {
                              durationValue = duration.substring(0, duration.lastIndexOf("."));
                           }

                           video.duration = Long.parseLong(durationValue);
                           // The content URI is built from the row's _id under the external video
                           // collection.
                           Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(projection[5])));
                           video.size = size;
                           // This is set to true for every row, without looking at the file's
                           // tracks.
                           video.supportAudio = true;
                           video.date = dateAdded;
                           video.uri = uri;
                           emitter.onNext(video);
                           continue;
                        }

                        cursor.close();
                        break;
                     }

                     // The cursor is closed, so setting it to null makes the outer loop exit on
                     // its next pass.
                     cursor = null;
                     continue;
                  }

                  cursor = null;
               }
            }

            // Every path that ends normally reaches this line, including a null or empty cursor.
            emitter.onComplete();
      }

   }
}
