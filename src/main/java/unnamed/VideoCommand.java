package unnamed;

/** A job the older video list screen is handed to run (see VideoCommands). */
public interface VideoCommand {
}
