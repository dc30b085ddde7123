package unnamed;

/** Small StringBuilder helpers. */
public final class Builders {
    private Builders() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }

    public static void appendParts(StringBuilder builder, String text, char mark, String next) {
        builder.append(text).append(mark).append(next);
    }
}
