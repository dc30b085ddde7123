/*
 * Holds two strings; the constructor's middle argument is discarded and never stored.
 */
package unnamed;

public final class TextPair {
    public final String first;
    public final String second;

    public TextPair(String first, String ignored, String second) {
        this.first = first;
        this.second = second;
    }

}
