package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Collects writes in an array borrowed from the pool and writes it to out whenever it fills. close
 * hands the array back to the pool.
 */
public final class BufferedPooledOutputStream extends OutputStream {
    public final OutputStream out;
    public int count;
    public byte[] buffer;
    public ArrayPool pool;

    public BufferedPooledOutputStream(OutputStream out, ArrayPool pool) {
        this.out = out;
        this.pool = pool;
        // Requests 65536 bytes (64 KiB). All later logic uses buffer.length, not this constant.
        this.buffer = this.pool.get(65536, byte[].class);
    }

    /**
     * The finally block closes out even when flush throws. After a completed close, buffer is
     * null, so any further write throws NullPointerException.
     */
    public void close() throws IOException {
        try {
            flush();
        } finally {
            out.close();
        }
        // get rid of buffer
        if (buffer != null) {
            pool.put(buffer);
            buffer = null;
        }
    }

    public void flush() throws IOException {
        // Skips the write when nothing is buffered, but still flushes out.
        if (count > 0) {
            this.out.write(buffer, 0, count);
            count = 0;
        }
        this.out.flush();
    }

    /**
     * The buffer is written out as soon as it fills, so count stays below buffer.length between
     * calls.
     */
    public void write(int b) throws IOException {
        // copy a byte to the buffer
        buffer[count++] = (byte) b;
        // flush buffer if full
        if (count == buffer.length && count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
    }

    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    /**
     * Worked example with a 65536-byte buffer. If count is 0 and len is 100000, all 100000 bytes
     * go straight to out. If count is 10 and len is 100000, 65526 bytes fill the buffer, it is
     * written out, and the last 34474 bytes stay buffered.
     */
    public void write(byte[] src, int off, int len)
            throws IOException {
        // copy enough bytes until there are none left
        int i = 0;
        // The loop body runs at least once. With len 0 it copies 0 bytes and exits.
        do {
            int remaining = len - i;
            int start = off + i;
            // large writes bypass the buffer while it is empty
            if (count == 0 && remaining >= buffer.length) {
                out.write(src, start, remaining);
                return;
            }
            // calculate number of bytes to copy
            int bufferedBytes = Math.min(remaining, buffer.length - count);
            // copy bufferedBytes to buffer
            System.arraycopy(src, start, buffer, count, bufferedBytes);
            count += bufferedBytes;
            i += bufferedBytes;
            // if buffer is full, flush buffer
            if (count == buffer.length && count > 0) {
                out.write(buffer, 0, count);
                count = 0;
            }
        } while (i < len);
    }
}
