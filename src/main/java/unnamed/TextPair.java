package unnamed;

/**
 * Immutable pair of strings fixed at construction.
 */
public final class TextPair {
    public final String first;
    public final String second;

    public TextPair(String str, String str2, String str3) {
        this.first = str;
        // second is taken from the third argument.
        this.second = str3;
    }

}
