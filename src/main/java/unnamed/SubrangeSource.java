/*
 * Exposes a window of another random-access source, bounded by start and end positions that are
 * clamped to the underlying length. Reads are translated into the parent's positions and cut off
 * at end. close does nothing, so the parent stays open.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SubrangeSource extends RandomAccessSource {

    public final RandomAccessSource source;
    public final long start;
    public final long end;

    public SubrangeSource(RandomAccessSource source, long start, long length) {
        this.source = source;
        this.start = clampPosition(start);
        this.end = clampPosition(this.start + length);
    }

    @Override
    public final void close() throws IOException {
    }

    /**
     * Negative positions become 0 and positions past the source's length become that length; for
     * example, with length 100, -5 gives 0 and 150 gives 100.
     */
    public final long clampPosition(long position) {
        long clamped = 0;
        if (position >= 0) {
            clamped = position > this.source.length() ? this.source.length() : position;
        }
        return clamped;
    }

    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        // The offset counts from start, and the stream never runs past end.
        long from = Math.min(clampPosition(this.start + offset), this.end);
        long to = Math.min(clampPosition(from + length), this.end);
        return this.source.openStream(from, to - from);
    }

    @Override
    public final long length() {
        return this.end - this.start;
    }
}
