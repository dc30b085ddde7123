package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A keyed option with a default value and an updater; options are equal when their keys are.
 *
 * @param <T> The option value type.
 */
public final class Option<T> {
    /**
     * Writes nothing into the digest, so options built with memory add nothing to a digest.
     */
    public static final Option.Updater DEFAULT_UPDATER = new Option.Updater<Object>() {
        @Override
        public final void update(final byte[] array, final Object o, final MessageDigest messageDigest) {
        }
    };
    public volatile byte[] cachedBytes;
    public final String key;
    public final T value;
    public final Option.Updater<T> updater;

    public Option(final String s, final T value, final Option.Updater<T> updater) {
        // The key must be non-empty; null or "" throws.
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = s;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Equality and hash use only the key. Options with the same key but different defaults or
     * updaters count as the same option in sets and maps.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof Option) {
            Option option = (Option) o;
            return this.key.equals(option.key);
        }
        return false;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Option{key='").append(this.key).append('\'').append('}').toString();
    }

    /**
     * Builds an option with the no-op updater.
     */
    public static <T> Option<T> memory(final String s, final T t) {
        return new Option<T>(s, t, Option.DEFAULT_UPDATER);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    /**
     * Writes an option's key bytes and value into a message digest.
     *
     * @param <T> The option value type.
     */
    public interface Updater<T>
    {
        void update(byte[] keyBytes, T value, MessageDigest digest);
    }
}
