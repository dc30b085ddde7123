/*
 * Holds the event kinds; Basic adds nothing to AdEvent.
 */
package unnamed;

/** Kinds of AdEvent. */
public final class AdEventKinds {
    private AdEventKinds() {
    }

    public static class Basic implements AdEvent {
    }
}
