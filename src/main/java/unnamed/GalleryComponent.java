/*
 * Its Builder wires the older folder screen by giving it a new GalleryPresenter built around that
 * activity.
 */
package unnamed;

/** A screen's view of the graph; see TransformedResult. */
public class GalleryComponent {

    public static class Builder extends AppComponent.Holder {
        /** The older folder screen gets its presenter. */
        public void inject(com.jalnorex.speedmotion.features.garelly.GalleryActivity target) {
            target.presenter = new GalleryPresenter(target);
        }
    }
}
