/*
 * Holds one shared scan-completed callback, so every screen passes the same instance.
 */
package unnamed;

/**
 * The media-scan listener the screens hand to MediaScannerConnection.
 */
public final class MediaScanListeners {
    public static final ScanCompletedCallback DEFAULT = ScanCompletedCallback.INSTANCE;
}
