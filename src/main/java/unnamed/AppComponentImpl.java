/*
 * Nested in the graph chain; its inject gives the studio screen its presenter.
 */
package unnamed;

/** A screen's view of the graph; see TransformedResult. */
public class AppComponentImpl {

    public static class ActivityComponentImpl extends GalleryComponent.Builder {
        /** The studio gets its presenter. */
        public void inject(com.jalnorex.speedmotion.features.studio.StudioActivity target) {
            // A new presenter is made on each inject call.
            target.presenter = new StudioPresenter();
        }
    }
}
