/*
 * Turns a string into a comparable value of type T.
 */
package unnamed;

public interface Parser<T extends Comparable<T>> {
    T parse(String data);
}
