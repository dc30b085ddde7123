/*
 * An immutable holder of one Uri, set once by the constructor and read through the final field.
 */
package unnamed;

import android.net.Uri;

/**
 * Posted (sticky) on EventBus when a render is saved; ShareActivity takes the saved video's Uri from it.
 */
public final class UriEvent {
    public final Uri uri;

    public UriEvent(Uri uri) {
        this.uri = uri;
    }
}
