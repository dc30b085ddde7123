/*
 * A holder class whose Builder adds no members and only extends Injector.ActivityGraph.
 */
package unnamed;

/** A screen's view of the graph; see TransformedResult. */
public class ShareActivityComponent {

    public static class Builder extends Injector.ActivityGraph {
    }
}
