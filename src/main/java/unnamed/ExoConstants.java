/*
 * Declares one shared integer constant, DEFAULT_FLAGS, which the static initializer sets to 0.
 */
package unnamed;

public final class ExoConstants {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

}
