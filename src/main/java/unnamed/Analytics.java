package unnamed;

/** The analytics logger as the ad managers name it; see TextStyle. */
public class Analytics extends TextStyle {
    public static final Analytics instance = new Analytics();
    public static final Analytics tracker = instance;
}
