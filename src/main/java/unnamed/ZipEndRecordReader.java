/*
 * Finds a ZIP file's end-of-central-directory record by scanning backward from the end, then
 * returns the central directory's size and offset.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public final class ZipEndRecordReader {

    public static EndOfCentralDirectory readEndOfCentralDirectory(RandomAccessFile openZip) throws IOException, ZipException {
        // 22 bytes is the smallest end record, so the scan starts where a record with an empty
        // comment would begin.
        long fileSize = openZip.length() - 22L;
        if (fileSize < 0) {
            throw new ZipException(new StringBuilder("File too short to be a zip file: ")
                    .append(openZip.length()).toString());
        } else {
            // A comment of up to 65535 bytes may follow the record, which bounds how far back the
            // scan goes; a 100-byte file probes offsets 78 down to 0.
            long stopOffset = fileSize - 65536L;
            if (stopOffset < 0L) {
                stopOffset = 0L;
            }

            // readInt reads big-endian but ZIP fields are little-endian, so the signature is
            // byte-swapped for the comparison.
            int endSig = Integer.reverseBytes(101010256);

            do {
                if (fileSize < stopOffset) {
                    throw new ZipException("End Of Central Directory signature not found");
                }

                openZip.seek(fileSize);
                if (openZip.readInt() == endSig) {
                    // skip disk numbers and entry counts
                    openZip.skipBytes(2);
                    openZip.skipBytes(2);
                    openZip.skipBytes(2);
                    openZip.skipBytes(2);
                    EndOfCentralDirectory zipEnd = new EndOfCentralDirectory();
                    // Reversing the bytes and masking reads each little-endian field as an
                    // unsigned 32-bit value.
                    zipEnd.centralDirectorySize = ((long) Integer.reverseBytes(openZip.readInt()) & 0xffffffffL);
                    zipEnd.centralDirectoryOffset = ((long) Integer.reverseBytes(openZip.readInt()) & 0xffffffffL);
                    return zipEnd;
                }

                --fileSize;
            } while (true);
        }
    }

    public static final class EndOfCentralDirectory {
        public long centralDirectorySize;
        public long centralDirectoryOffset;
    }
}
