/*
 * Carries one render's settings as plain public fields. The caller sets them and the encoder reads
 * them; the class adds no checks or defaults of its own.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

/**
 * What VideoEncoder renders: the input file, the output file, the output size, frame rate, key-frame
 * interval (seconds) and bit rate, the effect over effectRange and the speed over speedRange (times
 * in ms). totalRange is the trim; once the encoder has started, inputPath is the trimmed file and
 * the ranges count from its start.
 */
public class EncodeConfig {
    public String inputPath;
    public String outputPath;
    public Size size;
    public int frameRate;
    public int keyFrameInterval;
    public int bitRate;
    public int effectType;
    public float speed;
    public Range<Integer> totalRange;
    public Range<Integer> effectRange;
    public Range<Integer> speedRange;
}
