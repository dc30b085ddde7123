/*
 * A contract for building extractors from a URI and its response headers. Two interface constants
 * get their values from static methods when the interface is initialised.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.List;
import java.util.Map;

public interface ExtractorFactory {
    public static final int defaultFlags = initDefaultFlags();

    public static final boolean flagsEnabled = initFlagsEnabled();

    Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);

    static int initDefaultFlags() {
        return 0;
    }

    static boolean initFlagsEnabled() {
        return true;
    }
}
