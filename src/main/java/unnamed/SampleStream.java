/*
 * Declares a media sample source: readiness, error reporting, reading into a format holder or
 * decoder buffer, and skipping to a position.
 */
package unnamed;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags);

    int skipData(long positionUs);
}
