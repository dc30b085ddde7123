package unnamed;

/** The analytics logger as the home screen names it; see TextStyle. */
public class AnalyticsLogger extends TextStyle {
    public static final AnalyticsLogger instance = new AnalyticsLogger();
}
