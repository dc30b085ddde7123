/*
 * Each call builds a new presenter bound to the graph's activity. Nothing is cached, so two calls
 * give two presenters.
 */
package unnamed;

/** A screen's view of the graph; see TransformedResult. */
public class Injector {

    public static class ActivityGraph extends InjectionComponent.Builder {
        public RenderPresenter renderPresenter() {
            RenderPresenter presenter = new RenderPresenter();
            presenter.activity = activity;
            return presenter;
        }

        public EnhancePresenter presenter() {
            return new EnhancePresenter(activity);
        }
    }
}
