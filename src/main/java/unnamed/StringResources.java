package unnamed;

/**
 * Holds one int constant; as a static final literal, its value is inlined into readers when they
 * compile.
 */
public final class StringResources {

    public static final int common_google_play_services_unknown_issue = 2131886274;
}
