/*
 * Both static fields hold the same single EventTracker, so either name reaches one analytics
 * object.
 */
package unnamed;

/** The analytics logger as the older screens name it; see Analytics. */
public class EventTracker extends Analytics {
    public static final EventTracker instance = new EventTracker();
    public static final EventTracker INSTANCE = instance;
}
