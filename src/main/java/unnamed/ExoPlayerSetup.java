package unnamed;

public final class ExoPlayerSetup {

    static {
        // Reading the field forces the class to be initialized.
        com.applovin.exoplayer2.d.h.a instance = com.applovin.exoplayer2.d.h.a.b;
    }

    /**
     * Calling this forces the static initializer to run once. Repeated calls do nothing more.
     */
    public static void initialize() {
        // Ensure that static block is executed - nothing else has to be done.
    }
}
