/*
 * Converts message text, digits and raw bytes into lists of numeric codeword values, each appended
 * as one char to a caller's StringBuilder. Text is first turned into values 0..29 under switching
 * submodes, and these are packed in pairs. Digits and bytes are converted to base 900. The reverse
 * tables built at class load serve as the lookups for the text submodes. encodeText returns the
 * submode it ended in, so a caller can carry it into the next segment.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Pdf417HighLevelEncoder {
    public static final byte[] alphabetA = {};
    public static final byte[] alphabetB = {};
    // Reverse lookups: character -> index in the alphabet, or -1.
    public static final byte[] reverseA;
    public static final byte[] reverseB;
    public static final Charset charset;

    static {
        byte[] table = new byte[128];
        reverseA = table;
        reverseB = new byte[128];
        charset = StandardCharsets.ISO_8859_1;
        // Entries start at -1 so a character absent from the alphabet reads as not found. Only
        // bytes above zero are mapped, but every byte still advances the position count.
        Arrays.fill(table, (byte) -1);
        int i = 0;
        for (byte b : alphabetA) {
            if (b > 0) {
                reverseA[b] = (byte) i;
            }
            i++;
        }
        Arrays.fill(reverseB, (byte) -1);
        int j = 0;
        for (byte b : alphabetB) {
            if (b > 0) {
                reverseB[b] = (byte) j;
            }
            j++;
        }
    }

    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * c must be below 128, the size of reverseA.
     */
    public static boolean isInCodeSet(char c) {
        return reverseA[c] != -1;
    }

    public static void encodeBytes(byte[] bytes, int count, int startMode, StringBuilder sb) {
        int pos;
        // The prefix is chosen by the input: a single byte with startMode 0 gets 913, a count
        // divisible by 6 gets 924, and anything else gets 901.
        if (count == 1 && startMode == 0) {
            sb.append((char) 913);
        } else if (count % 6 == 0) {
            sb.append((char) 924);
        } else {
            sb.append((char) 901);
        }
        int end = count + 0;
        // Six bytes are 48 bits, which fits in a long and stays below 900^5, so five base-900
        // values always suffice. With 13 bytes, two groups give 10 values and the last byte is
        // written as it is.
        if (count >= 6) {
            // Every 6 bytes become 5 base-900 values.
            char[] chars = new char[5];
            pos = 0;
            while (end - pos >= 6) {
                long value = 0;
                for (int k = 0; k < 6; k++) {
                    value = (value << 8) + (bytes[pos + k] & 255);
                }
                // Remainders come out least significant first, so the next loop writes them in
                // reverse to put the most significant first.
                for (int k = 0; k < 5; k++) {
                    chars[k] = (char) (value % 900);
                    value /= 900;
                }
                for (int k = 4; k >= 0; k--) {
                    sb.append(chars[k]);
                }
                pos += 6;
            }
        } else {
            pos = 0;
        }
        // Leftover bytes, fewer than six, are appended one per char with their unsigned value.
        while (pos < end) {
            sb.append((char) (bytes[pos] & 255));
            pos++;
        }
    }

    public static void encodeDigits(String msg, int startPos, int count, StringBuilder sb) {
        StringBuilder tmp = new StringBuilder((count / 3) + 1);
        BigInteger num900 = BigInteger.valueOf(900L);
        BigInteger num0 = BigInteger.valueOf(0L);
        int idx = 0;
        while (idx < count) {
            tmp.setLength(0);
            int len = Math.min(44, count - idx);
            // The leading "1" keeps leading zeros from being lost. Chunks are up to 44 digits, so
            // 100 digits split 44, 44 and 12. For "123", 1123 gives 223 and then 1, written as 1,
            // 223.
            BigInteger bigint = new BigInteger("1" + msg.substring(startPos + idx, startPos + idx + len));
            do {
                tmp.append((char) bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            } while (!bigint.equals(num0));
            // tmp holds the base-900 values least significant first, and this loop reverses them
            // into sb.
            for (int length = tmp.length() - 1; length >= 0; length--) {
                sb.append(tmp.charAt(length));
            }
            idx += len;
        }
    }

    public static int encodeText(CharSequence msg, int startPos, int count, StringBuilder sb, int submode) {
        StringBuilder tmp = new StringBuilder(count);
        int idx = 0;
        while (true) {
            int pos = startPos + idx;
            // Each switch below appends a switch value and uses continue, which re-reads the same
            // character in the new submode without advancing idx.
            char ch = msg.charAt(pos);
            if (submode == 0) {
                // upper-case submode
                if (isUpperOrSpace(ch)) {
                    if (ch == ' ') {
                        tmp.append((char) 26);
                    } else {
                        // 65 is 'A', so 'A' through 'Z' map to 0 through 25, and a space maps to
                        // 26.
                        tmp.append((char) (ch - 65));
                    }
                } else if (isLowerOrSpace(ch)) {
                    tmp.append((char) 27);
                    submode = 1;
                    continue;
                } else if (isInCodeSet(ch)) {
                    tmp.append((char) 28);
                    submode = 2;
                    continue;
                } else {
                    // Value 29 followed by the character's reverseB index covers one character
                    // without changing the submode.
                    tmp.append((char) 29);
                    tmp.append((char) reverseB[ch]);
                }
            } else if (submode == 1) {
                // lower-case submode
                if (isLowerOrSpace(ch)) {
                    if (ch == ' ') {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (ch - 'a'));
                    }
                } else if (isUpperOrSpace(ch)) {
                    // An upper-case letter met in lower submode costs 27 plus the letter, and the
                    // submode stays lower for the characters after it.
                    tmp.append((char) 27);
                    tmp.append((char) (ch - 'A'));
                } else if (isInCodeSet(ch)) {
                    tmp.append((char) 28);
                    submode = 2;
                    continue;
                } else {
                    tmp.append((char) 29);
                    tmp.append((char) reverseB[ch]);
                }
            } else if (submode == 2) {
                // code set A submode
                if (isInCodeSet(ch)) {
                    tmp.append((char) reverseA[ch]);
                } else if (isUpperOrSpace(ch)) {
                    tmp.append((char) 28);
                    submode = 0;
                    continue;
                } else if (isLowerOrSpace(ch)) {
                    tmp.append((char) 27);
                    submode = 1;
                    continue;
                } else {
                    int next = pos + 1;
                    // Only when the next character inside the range is also in reverseB does the
                    // encoder switch to submode 3 with 25; a lone character gets the one-shot 29
                    // form.
                    if (next < startPos + count && reverseB[msg.charAt(next)] != -1) {
                        submode = 3;
                        tmp.append((char) 25);
                        continue;
                    }
                    tmp.append((char) 29);
                    tmp.append((char) reverseB[ch]);
                }
            } else {
                // code set B submode
                if (reverseB[ch] == -1) {
                    tmp.append((char) 29);
                    submode = 0;
                    continue;
                }
                tmp.append((char) reverseB[ch]);
            }
            idx++;
            if (idx >= count) {
                // Pack pairs of values base 30; an odd tail is padded with 29.
                int length = tmp.length();
                char value = 0;
                for (int k = 0; k < length; k++) {
                    // Odd k completes a pair, and the pair is emitted as first*30+second. For
                    // values 7, 4, 11 this gives 214, and the odd tail 11 is padded to 11*30+29 =
                    // 359.
                    if ((k % 2 != 0 ? (char) 1 : (char) 0) != 0) {
                        value = (char) ((value * 30) + tmp.charAt(k));
                        sb.append(value);
                    } else {
                        value = tmp.charAt(k);
                    }
                }
                if (length % 2 != 0) {
                    sb.append((char) (29 + (value * 30)));
                }
                return submode;
            }
        }
    }
}
