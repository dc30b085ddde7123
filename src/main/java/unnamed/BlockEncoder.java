/*
 * Turns message characters into small values in groups of three. encode moves the shared state
 * position forward one character at a time and converts each character with encodeChar. Whenever
 * the buffer length is a multiple of three, it hands the buffer to BaseCodec.writeNextTriplet. If
 * the look-ahead test then reports anything other than 3, it sets newEncoding to 0 and ends
 * through finish, which also runs when the input runs out.
 */
package unnamed;

public final class BlockEncoder extends BaseCodec {
    @Override // unnamed.BaseCodec
    public final void encode(EncodeState encodeState) {
        StringBuilder sb = new StringBuilder();
        while (encodeState.hasMoreCharacters()) {
            char b = encodeState.getCurrentChar();
            encodeState.pos++;
            encodeChar(b, sb);
            if (sb.length() % 3 == 0) {
                BaseCodec.writeNextTriplet(encodeState, sb);
                if (CodecUtils.lookAheadTest(encodeState.message, encodeState.pos, 3) != 3) {
                    encodeState.newEncoding = 0;
                    finish(encodeState, sb);
                    return;
                }
            }
        }
        finish(encodeState, sb);
    }

    // Maps each supported character to its value in this character set.
    @Override // unnamed.BaseCodec
    public final int encodeChar(char c, StringBuilder sb) {
        if (c == 13) {
            sb.append((char) 0);
        } else if (c != ' ') {
            if (c != '*') {
                if (c != '>') {
                    if (c >= '0' && c <= '9') {
                        // Digits map to 4 through 13 and letters to 14 through 39, e.g. '7' gives
                        // 11 and 'C' gives 16.
                        sb.append((char) ((c - '0') + 4));
                    } else if (c >= 'A' && c <= 'Z') {
                        sb.append((char) ((c - 'A') + 14));
                    } else {
                        CodecUtils.illegalCharacter(c);
                        throw null;
                    }
                } else {
                    sb.append((char) 2);
                }
            } else {
                sb.append((char) 1);
            }
        } else {
            sb.append((char) 3);
        }
        return 1;
    }

    @Override // unnamed.BaseCodec
    public final int getGroupSize() {
        return 3;
    }

    @Override // unnamed.BaseCodec
    public final void finish(EncodeState encodeState, StringBuilder sb) {
        encodeState.updateSymbolInfo();
        int codewordCount = encodeState.getCodewordCount();
        int i = encodeState.symbolInfo.dataCapacity - codewordCount;
        int length = sb.length();
        // Rewinds pos by the number of values still held in the buffer, so those characters count
        // as not yet consumed.
        encodeState.pos -= length;
        // The 254 codeword is skipped only when the remaining characters equal the free capacity
        // and both are at most 1, e.g. both 1 or both 0.
        if (encodeState.getRemainingCharacters() > 1 || i > 1 || encodeState.getRemainingCharacters() != i) {
            encodeState.writeCodeword((char) 254);
        }
        // A negative newEncoding is raised to 0 here.
        if (encodeState.newEncoding < 0) {
            encodeState.newEncoding = 0;
        }
    }
}
