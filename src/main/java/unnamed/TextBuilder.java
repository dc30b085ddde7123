package unnamed;

/** Small text-joining helpers. */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** Appends text and suffix to builder and returns the whole: "2" and "x" give "2x". */
    public static String buildWithSuffix(StringBuilder builder, String text, String suffix) {
        return builder.append(text).append(suffix).toString();
    }
}
