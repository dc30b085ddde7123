package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.applovin.impl.sdk.utils.b;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.jalnorex.speedmotion.data.model.Video;

import java.io.File;

/**
 * One adapter for several callback interfaces. Where a method has more than one behaviour, kind
 * picks it, and first and second are cast to the types that behaviour needs.
 */
public final class CallbackAdapter implements com.applovin.exoplayer2.l.p.a, b.a, Dispatcher.Listener, Subscribable.Subscriber, EmitterSource {
   public final int kind;
   public final Object first;
   public final Object second;

   public CallbackAdapter(Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * first, second and activity must have the types cast here, or the call throws.
    */
   @Override
   public final void onActivityCreated(Activity activity) {
      com.applovin.impl.mediation.debugger.ui.a.d.b((com.applovin.impl.mediation.debugger.b.a.a)this.first,
              (com.applovin.impl.sdk.o)this.second, (MaxDebuggerAdUnitDetailActivity)activity);
   }

   @Override
   public final void invoke(Object event) {
      switch(this.kind) {
         case 0:
            com.applovin.exoplayer2.a.a.E((com.applovin.exoplayer2.a.b.a)this.first, (String)this.second, (com.applovin.exoplayer2.a.b)event);
            break;
         case 1:
            com.applovin.exoplayer2.a.a.v((com.applovin.exoplayer2.a.b.a)this.first, (com.applovin.exoplayer2.m.o)this.second, (com.applovin.exoplayer2.a.b)event);
            break;
         // Every kind other than 0, 1 and 3 lands here and pauses the event.
         default:
            ((Pausable)event).pause();
            break;
         case 3:
            EventData eventData = (EventData)this.second;
            ((Pausable)event).beforeChange();
            eventData.getClass();
            ((Pausable)event).afterChange();
            break;
      }

   }

   /**
    * Delivers the result to first and then to second, in that order.
    */
   @Override
   public final void onResult(SubscriptionResult result) {
      Subscribable.Subscriber firstSubscriber = (Subscribable.Subscriber)this.first;
      Subscribable.Subscriber secondSubscriber = (Subscribable.Subscriber)this.second;
      int sharedValue = SharedState.value;
      firstSubscriber.onResult(result);
      secondSubscriber.onResult(result);
   }

   /**
    * Kind 6 loads through a LoadTask. Any other kind queries MediaStore and then calls onComplete,
    * even when the query returns a null cursor.
    */
   @Override
   public final void queryVideos(Emitter emitter) {
      switch(this.kind) {
         case 6:
            ItemLoader loader = (ItemLoader)this.first;
            LoadRequest request = (LoadRequest)this.second;
            loader.getClass();
            LoadTask task = new LoadTask();
            task.source = request.source;
            task.callback = new LoadCallback(loader, emitter);
            task.execute();
            break;
         default:
            VideoLoader videoLoader = (VideoLoader)this.first;
            VideoFolder folder = (VideoFolder)this.second;
            videoLoader.getClass();
            String folderPath = folder.path;
            // Wildcards on both sides match the folder path anywhere in _data, subfolders
            // included.
            String[] selectionArgs = new String[]{"%" + folderPath + "%"};
            // Columns are read by index into this array, so reordering it changes which column
            // each field gets.
            String[] projection = new String[]{"_display_name", "_data", "duration", "_size", "date_added", "_id"};
            Cursor cursor = videoLoader.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like?", selectionArgs, "date_modified DESC");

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
                        if (cursor.moveToNext()) {
                           String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                           // Folder "0" keeps only files whose fifth segment is a video name:
                           // "/storage/emulated/0/a.mp4" splits into "", "storage", "emulated",
                           // "0", "a.mp4".
                           if (folderPath.equals("0")) {
                              String[] segments = path.split("/");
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
                           Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(projection[5])));
                           video.size = size;
                           video.supportAudio = true;
                           video.date = dateAdded;
                           video.uri = uri;
                           emitter.emit(video);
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

            emitter.onComplete();
      }

   }
}
