/*
 * Serves as the body of a Flowable. On subscribe it fills the given ContentValues, inserts a video
 * row through the activity's ContentResolver and streams the file at path into that row. It then
 * emits exactly one Uri and completes, even after a failure. Errors never reach onError; they
 * become the EMPTY marker instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Copies the rendered file into the shared videos (DCIM/SpeedMotion) through MediaStore and emits
 * its content Uri, or Uri.EMPTY when the copy failed.
 */
public final class SaveVideoSource implements FlowableOnSubscribe<Uri> {
    public final RenderPresenter presenter;
    /**
     * These values come from the caller, and this method adds the MIME type and location to that
     * same object.
     */
    public final ContentValues values;
    /**
     * Read only below API 29, where it names the file inside the DCIM folder.
     */
    public final String name;
    /**
     * Path of the rendered source file, which is only read.
     */
    public final String path;

    public SaveVideoSource(RenderPresenter presenter, ContentValues values, String name, String path) {
        this.presenter = presenter;
        this.values = values;
        this.name = name;
        this.path = path;
    }

    @Override
    public void subscribe(FlowableEmitter<Uri> emitter) {
        Uri uri;
        try {
            ContentResolver resolver = presenter.activity.getContentResolver();
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            // From API 29 the row carries a relative folder and MediaStore places the file. Older
            // versions need a real path in DATA, so the folder is created on disk first.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/SpeedMotion");
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SpeedMotion");
                // mkdirs returns false when the folder already exists, and that case is fine here.
                dir.mkdirs();
                values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getAbsolutePath());
            }
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // try-with-resources closes both streams before the catch below runs, even when a read
            // or write throws.
            try (InputStream in = new FileInputStream(path); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1. Only n bytes are written each
                // pass, so a short last read of, say, 3000 bytes is not padded.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            // A failure at any step, including one after the insert, ends up as this single
            // marker.
            uri = Uri.EMPTY;
        }
        // Downstream always sees one item followed by completion, whatever happened above.
        emitter.onNext(uri);
        emitter.onComplete();
    }
}
