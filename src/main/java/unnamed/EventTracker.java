package unnamed;

/** The analytics logger as the older screens name it; see TextStyle. */
public class EventTracker extends TextStyle {
    public static final EventTracker instance = new EventTracker();
    public static final EventTracker INSTANCE = instance;
}
