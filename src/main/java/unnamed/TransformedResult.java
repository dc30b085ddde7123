/*
 * A plain holder of a screen graph's references: four Activity fields and three AppComponent
 * fields, all public and never assigned by this class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The dependency graph a screen receives in its inject hook (written by hand; there is no code
 * generator). BaseActivity hands every screen one graph object, AppComponent.ActivityComponent, at
 * the bottom of one chain of types, so each screen's cast to its own graph type holds. The graph
 * provides the screen itself as its activity and context.
 */
public class TransformedResult {
    public Activity activity;
    public Activity module;
    public Activity host;
    public Activity parent;
    public AppComponent outer;
    public AppComponent component;
    public AppComponent appComponent;

    /**
     * Returns the activity field as the Context, so it is null until that field is assigned; the
     * other Activity fields are not used.
     */
    public Context context() {
        return activity;
    }
}
