/*
 * Static entry points for load started, completed, canceled and error events. Each takes the
 * listener and, where given, a long value or an exception.
 */
package unnamed;

public final class PlayerEventNotifier {
    public static void onLoadCompleted(com.applovin.exoplayer2.b.h.c listener) {
    }

    public static void onLoadCanceled(com.applovin.exoplayer2.b.h.c listener, long value) {
    }

    public static void onLoadError(com.applovin.exoplayer2.b.h.c listener, Exception error) {
    }

    public static void onLoadStarted(com.applovin.exoplayer2.b.h.c listener, long value) {
    }
}
