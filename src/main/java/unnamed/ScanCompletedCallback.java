/*
 * A stateless listener shared through INSTANCE. Each finished media scan logs the scanned path and
 * the content Uri it got, under the tag ScanCompleted.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Media-scan listener that only logs the scanned path.
 */
public final class ScanCompletedCallback implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletedCallback INSTANCE = new ScanCompletedCallback();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ScanCompleted", path + " -> " + uri);
    }
}
