package unnamed;

/** A render job the older editor is handed to run (see Commands). */
public interface Command {
}
