package unnamed;

public final class ExoConstants {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reading this static field makes its declaring class initialize along with this one.
        ExoLogger logger = com.google.android.exoplayer2.drm.c.b.G1;
    }

}
