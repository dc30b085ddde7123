/*
 * A type whose nested subscriber receives outcomes wrapped in Result.
 */
package unnamed;

public interface Subscribable<T> {

    public interface Subscriber<T> {
        void onResult(Result<T> result);
    }
}
