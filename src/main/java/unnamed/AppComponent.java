/*
 * The lowest class of the graph chain, so an instance of its nested ActivityComponent carries
 * every level above it.
 */
package unnamed;

import android.app.Activity;

/** Application-level graph; see TransformedResult. */
public class AppComponent extends TransformedResult {

    public static class Holder extends unnamed.ActivityComponent.Builder {
    }

    /** The one graph object BaseActivity builds for a screen (bottom of the chain). */
    public static class ActivityComponent extends ShareActivityComponent.Builder {
        public ActivityComponent(Activity activity) {
            // These fields are declared further up the chain and are all filled here, so every
            // level sees the same activity.
            this.activity = activity;
            module = activity;
            host = activity;
            parent = activity;
            outer = this;
            component = this;
            appComponent = this;
        }

        public EditPresenter editPresenter() {
            // Each call returns a new presenter; none is cached.
            return new EditPresenter();
        }
    }
}
