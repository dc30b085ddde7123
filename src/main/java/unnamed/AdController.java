package unnamed;

/** Injected into the older home, which never uses it. */
public class AdController {
}
