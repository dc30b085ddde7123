/*
 * Static handlers for playback, loading, decoder, DRM and audio events, each taking a listener of
 * type b first and returning without reading any argument. Nothing is stored between calls, so
 * they can be called in any order and any argument, including null, is accepted without error.
 * Several overloads share a name and differ only by parameter list. The @Deprecated ones make
 * callers get a compiler warning, but they behave exactly like the others.
 */
package unnamed;

import com.applovin.exoplayer2.a.b;
import com.applovin.exoplayer2.g.a_2;

import java.io.IOException;

/**
 * 回调监听的空实现
 */
public final class AnalyticsListenerCallbacks {

    /**
     * All members are static and no field exists, so an instance carries no state.
     */
    public AnalyticsListenerCallbacks() {
    }

    /**
     * The body is empty, so the exception is neither rethrown nor logged and a codec error passed
     * here is simply dropped.
     */
    public static void onVideoCodecError(b listener, b.a eventTime, Exception error) {
    }

    /**
     * Older overload without the initialized timestamp; the five-argument version further down is
     * just as empty.
     */
    @Deprecated
    public static void onVideoDecoderInitialized(b listener, b.a eventTime, String decoderName, long initializationDuration) {
    }

    public static void onVideoDecoderReleased(b listener, b.a eventTime, String decoderName) {
    }

    @Deprecated
    public static void onIsLoadingChangedLegacy(b listener, b.a eventTime, boolean isLoading) {
    }

    @Deprecated
    public static void onVideoEnabled(b listener, b.a eventTime, int trackType, com.applovin.exoplayer2.c.e counters) {
    }

    public static void onDrmKeysRestored(b listener, b.a eventTime) {
    }

    /**
     * Offset and frame count are ignored, so zero or negative values cause no error because
     * nothing checks them.
     */
    public static void onDroppedFrames(b listener, b.a eventTime, long offset, int frameCount) {
    }

    /**
     * The player error is neither inspected nor rethrown, so nothing in this method reacts to it.
     */
    public static void onPlayerError(b listener, b.a eventTime, com.applovin.exoplayer2.ac error) {
    }

    @Deprecated
    public static void onPlayerErrorLegacy(b listener, b.a eventTime, int type, String message, long time) {
    }

    @Deprecated
    public static void onTimelineChangedLegacy(b listener, b.a eventTime, int reason) {
    }

    public static void onTracksChanged(b listener, b.a eventTime, com.applovin.exoplayer2.ak tracks) {
    }

    /**
     * Has the same parameter list as onLoadStartedAlt and onLoadStarted; the three differ only by
     * name, and none of them does anything.
     */
    public static void onLoadCompleted(b listener, b.a eventTime, com.applovin.exoplayer2.h.j loadInfo,
            com.applovin.exoplayer2.h.m mediaLoad) {
    }

    public static void onLoadStartedAlt(b listener, b.a eventTime, com.applovin.exoplayer2.h.j loadInfo,
            com.applovin.exoplayer2.h.m mediaLoad) {
    }

    @Deprecated
    public static void onVideoInputFormatChangedLegacy(b listener, b.a eventTime, int trackType, com.applovin.exoplayer2.v format) {
    }

    @Deprecated
    public static void onVideoInputFormatChanged(b listener, b.a eventTime, com.applovin.exoplayer2.v format) {
    }

    public static void onVideoDisabled(b listener, b.a eventTime, com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * Two-int overload; the deprecated six-argument form also takes rotation and ratio, which are
     * ignored in the same way.
     */
    public static void onVideoSizeChanged(b listener, b.a eventTime, int width, int height) {
    }

    public static void onVolumeChanged(b listener, b.a eventTime, float volume) {
    }

    public static void onAudioCodecError(b listener, b.a eventTime, Exception error) {
    }

    public static void onAudioInputFormatChanged(b listener, b.a eventTime, com.applovin.exoplayer2.v format,
            com.applovin.exoplayer2.c.h evaluation) {
    }

    public static void onAudioSessionIdChanged(b listener, b.a eventTime, int sessionId) {
    }

    @Deprecated
    public static void onAudioInputFormatChangedLegacy(b listener, b.a eventTime, com.applovin.exoplayer2.v format) {
    }

    /**
     * Both the wasCanceled flag and the IOException are dropped, so a failed load produces no
     * reaction here.
     */
    public static void onLoadError(b listener, b.a eventTime, com.applovin.exoplayer2.h.j loadInfo,
            com.applovin.exoplayer2.h.m mediaLoad, IOException error, boolean wasCanceled) {
    }

    public static void onMediaItemTransition(b listener, b.a eventTime, com.applovin.exoplayer2.ab item, int reason) {
    }

    public static void onAudioDecoderReleased(b listener, b.a eventTime, String decoderName) {
    }

    public static void onAvailableCommandsChanged(b listener, b.a eventTime) {
    }

    public static void onAudioDisabled(b listener, b.a eventTime, com.applovin.exoplayer2.c.e counters) {
    }

    public static void onAudioEnabled(b listener, b.a eventTime, com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * Buffer size and both timing values are accepted but never compared or stored.
     */
    public static void onAudioUnderrun(b listener, b.a eventTime, int bufferSize, long bufferSizeMs, long elapsedMs) {
    }

    public static void onTransferStatsChanged(b listener, b.a eventTime, int count, long first, long second) {
    }

    @Deprecated
    public static void onDecoderEnabled(b listener, b.a eventTime, int trackType, com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * Four-argument overload; the deprecated three-argument one has no evaluation parameter and
     * otherwise behaves the same.
     */
    public static void onVideoInputFormatChanged(b listener, b.a eventTime, com.applovin.exoplayer2.v format,
            com.applovin.exoplayer2.c.h evaluation) {
    }

    @Deprecated
    public static void onPlaybackStarted(b listener, b.a eventTime) {
    }

    public static void onPlaybackSuppressionReasonChanged(b listener, b.a eventTime, int reason) {
    }

    public static void onPlaybackStateChanged(b listener, b.a eventTime, int state) {
    }

    public static void onShuffleModeEnabledChanged(b listener, b.a eventTime, boolean enabled) {
    }

    public static void onUpstreamDiscarded(b listener, b.a eventTime, com.applovin.exoplayer2.h.m mediaLoad) {
    }

    /**
     * Unlike the other load callbacks, this one receives group and selection objects rather than
     * load info, and it ignores both.
     */
    public static void onLoadCanceled(b listener, b.a eventTime, com.applovin.exoplayer2.h.ad groups,
            com.applovin.exoplayer2.j.h selections) {
    }

    public static void onRepeatModeChanged(b listener, b.a eventTime, int repeatMode) {
    }

    /**
     * The output object may be of any type, including null, because it is never cast or
     * dereferenced.
     */
    public static void onRenderedFirstFrame(b listener, b.a eventTime, Object output, long renderTime) {
    }

    public static void onIsPlayingChanged(b listener, b.a eventTime, boolean isPlaying) {
    }

    public static void onLoadStarted(b listener, b.a eventTime, com.applovin.exoplayer2.h.j loadInfo,
            com.applovin.exoplayer2.h.m mediaLoad) {
    }

    public static void onPlayWhenReadyChanged(b listener, b.a eventTime, boolean playWhenReady, int reason) {
    }

    @Deprecated
    public static void onPlayWhenReadyChangedLegacy(b listener, b.a eventTime, boolean playWhenReady, int state) {
    }

    public static void onPlaylistMetadataChanged(b listener, b.a eventTime, com.applovin.exoplayer2.am parameters) {
    }

    public static void onSkipSilenceEnabledChanged(b listener, b.a eventTime, boolean enabled) {
    }

    /**
     * The a_2 metadata argument is ignored, and no call is made on it.
     */
    public static void onMetadataOutput(b listener, b.a eventTime, a_2 metadata) {
    }

    public static void onTimelineChanged(b listener, b.a eventTime, com.applovin.exoplayer2.an.a commands) {
    }

    public static void onDrmKeysLoaded(b listener, b.a eventTime) {
    }

    public static void onAudioSinkError(b listener, b.a eventTime, Exception error) {
    }

    /**
     * Five-argument overload that takes both the initialized timestamp and the duration; the
     * deprecated four-argument one has no timestamp.
     */
    public static void onVideoDecoderInitialized(
            b listener, b.a eventTime, String decoderName, long initializedTimestamp, long initializationDuration) {
    }

    public static void onAudioDecoderInitialized(
            b listener, b.a eventTime, String decoderName, long initializedTimestamp, long initializationDuration) {
    }

    public static void onDroppedVideoFrames(b listener, b.a eventTime, int droppedFrames, long elapsedMs) {
    }

    public static void onDrmSessionAcquired(b listener, b.a eventTime, int state) {
    }

    /**
     * Deprecated four-argument overload; a call that passes a timestamp resolves to the
     * five-argument method above instead.
     */
    @Deprecated
    public static void onAudioDecoderInitialized(b listener, b.a eventTime, String decoderName, long initializationDuration) {
    }

    public static void onDrmSessionManagerError(b listener, b.a eventTime, Exception error) {
    }

    @Deprecated
    public static void onSeekStarted(b listener, b.a eventTime) {
    }

    public static void onDownstreamFormatChanged(b listener, b.a eventTime, com.applovin.exoplayer2.m.o size) {
    }

    /**
     * The only method without an event time: it takes the player and an events set, and ignores
     * both.
     */
    public static void onEvents(b listener, com.applovin.exoplayer2.an player, b.b_2 events) {
    }

    /**
     * Both position objects and the reason are dropped; nothing compares the old position with the
     * new one.
     */
    public static void onTimelineChangedWithReason(b listener, b.a eventTime, com.applovin.exoplayer2.an.e oldPosition,
            com.applovin.exoplayer2.an.e newPosition, int reason) {
    }

    public static void onDrmSessionReleased(b listener, b.a eventTime) {
    }

    public static void onDrmKeysRemoved(b listener, b.a eventTime) {
    }

    /**
     * Deprecated overload with rotation and ratio; a call that passes only width and height picks
     * the two-int form instead.
     */
    @Deprecated
    public static void onVideoSizeChanged(b listener, b.a eventTime, int width, int height, int rotation, float ratio) {
    }

    @Deprecated
    public static void onReadingStarted(b listener, b.a eventTime) {
    }

    public static void onAudioPositionAdvancing(b listener, b.a eventTime, long playoutStartTime) {
    }

    /**
     * Non-deprecated counterpart of the trackType overload; overload resolution picks this one
     * when no track type is passed.
     */
    public static void onVideoEnabled(b listener, b.a eventTime, com.applovin.exoplayer2.c.e counters) {
    }

    /**
     * Takes the same arguments as the deprecated legacy variant under a different name, and both
     * bodies are empty.
     */
    public static void onIsLoadingChanged(b listener, b.a eventTime, boolean isLoading) {
    }
}
