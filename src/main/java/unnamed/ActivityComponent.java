/*
 * Part of a chain of graph classes: ActivityComponent, then Holder, then Builder, which
 * AppComponent.Holder extends in turn. Builder's inject fills the older home's fields directly.
 */
package unnamed;

/** Activity-level graph; see TransformedResult. */
public class ActivityComponent extends AppComponent {

    public static class Holder extends unnamed.ActivityComponent {
    }

    public static class Builder extends Holder {
        /** The older home gets its presenter (AdHelper) and its unused AdController. */
        public void inject(com.jalnorex.speedmotion.features.view.MainActivity target) {
            // The helper's listener is left null here and must be set before it loads anything.
            target.adHelper = new AdHelper(target);
            target.adController = new AdController();
        }
    }
}
