package unnamed;

/** An entry of a filter list (RenderView.onFilterListLoaded); the render screen shows none. */
public class FilterItem {
}
