/*
 * Adds nothing: the constructor passes target and kind straight to StorageResultCallback.
 */
package unnamed;

/** StorageResultCallback under the name the saved-videos screen gives its camera answer. */
public final class MediaResultCallback extends StorageResultCallback {
    public MediaResultCallback(Object target, int kind) {
        super(target, kind);
    }
}
