/*
 * A constant holder that cannot be instantiated; EMAIL is a one-element recipient array.
 */
package unnamed;

/** Where feedback mail goes, and the text sent along with a shared video. */
public final class SupportContact {
    public static final String[] EMAIL = {"feedback@speedmotion.example"};
    public static final String EXTRA = "Made with Speed Motion";

    private SupportContact() {
    }
}
