package unnamed;

/** String helpers. */
public final class Strings {
    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
