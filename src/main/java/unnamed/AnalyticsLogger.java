/*
 * Its instance is a separate object from Analytics.instance, but since logging keeps no state the
 * output is the same.
 */
package unnamed;

/** The analytics logger as the home screen names it; see Analytics. */
public class AnalyticsLogger extends Analytics {
    public static final AnalyticsLogger instance = new AnalyticsLogger();
}
