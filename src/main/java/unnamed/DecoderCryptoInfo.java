/*
 * Holds the crypto parameters for one encrypted sample next to a framework MediaCodec.CryptoInfo.
 * From API 24 it also holds a reusable Pattern object that is bound to that same CryptoInfo.
 * Because the pattern holder shares the framework object, setPattern changes the CryptoInfo that
 * this class exposes.
 */
package unnamed;

import android.media.MediaCodec;

public final class DecoderCryptoInfo {

    public static final class PatternHolderV24 {

        public final MediaCodec.CryptoInfo frameworkCryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolderV24(MediaCodec.CryptoInfo cryptoInfo) {
            this.frameworkCryptoInfo = cryptoInfo;
            // Starts at 0 encrypted and 0 skipped blocks, and this single Pattern instance is
            // reused by every setPattern call.
            this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        public static void setPattern(PatternHolderV24 patternHolderV24, int blocksToEncrypt, int blocksToSkip) {
            patternHolderV24.pattern.set(blocksToEncrypt, blocksToSkip);
            patternHolderV24.frameworkCryptoInfo.setPattern(patternHolderV24.pattern);
        }
    }

    public byte[] iv;
    public byte[] key;
    public int mode;
    public int numSubSamples;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * Null below API 24, so callers must check it before they call setPattern.
     */
    public final PatternHolderV24 patternHolder;
    public int clearBlocks;
    public int encryptedBlocks;

    public DecoderCryptoInfo() {
        // The encryption pattern is only available from API level 24.
        this.patternHolder = android.os.Build.VERSION.SDK_INT >= 24 ? new PatternHolderV24(this.frameworkCryptoInfo) : null;
    }
}
