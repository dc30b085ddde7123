/*
 * Its Builder adds nothing to the activity component it extends; it only gives it this name.
 */
package unnamed;

/** A screen's view of the graph; see TransformedResult. */
public class InjectionComponent {

    public static class Builder extends AppComponentImpl.ActivityComponentImpl {
    }
}
