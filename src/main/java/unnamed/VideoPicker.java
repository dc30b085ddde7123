/*
 * Adapts UriPathResolver's callback to VideoPicker.Callback and forwards the path or the error
 * unchanged; because resolve runs synchronously, the callback fires before pick returns.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

/** Finds the file of a picked or recorded video, through UriPathResolver. */
public final class VideoPicker {
    public interface Callback {
        void onVideoPicked(String path);

        void onError();
    }

    private VideoPicker() {
    }

    /**
     * The Activity serves only as the Context for the content resolver query.
     */
    public static void pick(Activity activity, Uri uri, Callback callback) {
        UriPathResolver.resolve(activity, uri, new UriPathResolver.Callback() {
            @Override
            public void onResolved(String path) {
                callback.onVideoPicked(path);
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }
}
