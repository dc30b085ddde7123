/*
 * Parses the fixed 27-byte header and the segment table of an Ogg page through peeks and keeps the
 * results in public fields for the caller. populate fills type, granulePosition, segmentCount,
 * headerSize and the per-segment sizes, summing them into payloadSize; skipToPage scans forward a
 * byte at a time to the next capture pattern. Both reuse one scratch buffer, so calls on one
 * instance must not overlap.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

public final class OggPageHeader {

  // "OggS" capture pattern
  private static final int TYPE_OGGS = 0x4f676753;
  /**
   * A page's segment count is one unsigned byte, so 255 bounds both segmentSizes and the scratch
   * buffer.
   */
  private static final int MAX_SEGMENT_COUNT = 255;
  /**
   * Fixed bytes before the segment table: capture pattern 4, revision 1, type 1, granule 8, serial
   * 4, sequence 4, checksum 4, segment count 1.
   */
  private static final int SIZE_WITHOUT_SEGMENT_TABLE = 27;

  public int type;
  public long granulePosition;
  public int segmentCount;
  public int headerSize;
  public int payloadSize;

  public final int[] segmentSizes = new int[MAX_SEGMENT_COUNT];

  public final ParsableBuffer scratch = new ParsableBuffer(MAX_SEGMENT_COUNT);

  public final boolean populate(PeekableInput input, boolean quiet)
      throws IOException {
    // Clearing first means a false return leaves fields zeroed or partly filled, never values from
    // an earlier page.
    reset();

    scratch.reset(SIZE_WITHOUT_SEGMENT_TABLE);
    if (!InputUtil.peekFully(input, scratch.data, SIZE_WITHOUT_SEGMENT_TABLE, quiet)
        || scratch.readUnsignedInt() != TYPE_OGGS) {
      return false;
    }

    int revision = scratch.readUnsignedByte();
    // Only revision 0 is accepted; quiet selects a false return over a ParserException.
    if (revision != 0) {
      if (quiet) {
        return false;
      }
      throw ParserException.b("unsupported bit stream revision");
    }

    type = scratch.readUnsignedByte();
    granulePosition = scratch.readLittleEndianLong();
    scratch.readLittleEndianUnsignedInt(); // serialNumber
    scratch.readLittleEndianUnsignedInt(); // pageSequenceNumber
    scratch.readLittleEndianUnsignedInt(); // pageChecksum
    segmentCount = scratch.readUnsignedByte();

    // One table byte per segment follows the fixed part, so 3 segments give a 30-byte header.
    headerSize = SIZE_WITHOUT_SEGMENT_TABLE + segmentCount;

    scratch.reset(segmentCount);
    if (!InputUtil.peekFully(input, scratch.data, segmentCount, quiet)) {
      return false;
    }
    // Each table entry is a lacing value of 0 to 255, and payloadSize is their sum: 255, 255 and
    // 10 give 520.
    for (int i = 0; i < segmentCount; i++) {
      segmentSizes[i] = scratch.readUnsignedByte();
      payloadSize += segmentSizes[i];
    }

    return true;
  }

  public final void reset() {
    type = 0;
    granulePosition = 0;
    segmentCount = 0;
    headerSize = 0;
    payloadSize = 0;
  }

  public final boolean skipToPage(PeekableInput input, long limit)
      throws IOException {
    Checks.checkArgument(input.getPosition() == input.getPeekPosition());
    scratch.reset(4);
    // A limit of -1 means no bound; otherwise the scan stops once fewer than five bytes remain
    // before limit.
    while ((limit == -1 || (input.getPosition() + 4 < limit))
        && InputUtil.peekFully(input, scratch.data, 4, true)) {
      scratch.setPosition(0);
      if (scratch.readUnsignedInt() == OggPageHeader.TYPE_OGGS) {
        // On a match the peek is undone so the input sits at the first byte of the pattern for
        // populate.
        input.resetPeekPosition();
        return true;
      }
      // Moves on one byte: the next pass peeks the four bytes from there.
      input.resetPeekPosition();
      input.skipByte();
    }
    // Not found.
    while ((limit == -1 || input.getPosition() < limit) && input.skipByte() != -1) {}
    return false;
  }
}
