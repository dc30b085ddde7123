/*
 * An abstract BaseBuffer subtype that holds a timestamp and leaves run to its subclasses.
 */
package unnamed;

public abstract class TimedTask extends BaseBuffer {

    public interface Callback<S extends TimedTask> {
    }

    public long timestamp;

    public abstract void run();
}
