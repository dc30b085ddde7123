/*
 * Holds the text of one feedback reason.
 */
package unnamed;

/** One reason the feedback screen offers to choose from. */
public final class ReasonItem {
    public final String text;

    public ReasonItem(String text) {
        this.text = text;
    }
}
