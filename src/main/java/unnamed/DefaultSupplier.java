/*
 * Hands out a new SuppliedInstance on every get, while one shared supplier is reached through
 * Holder.INSTANCE.
 */
package unnamed;

public final class DefaultSupplier implements ObjectSupplier {

    public static final class Holder {
        public static final DefaultSupplier INSTANCE = new DefaultSupplier();
    }

    @Override
    public final Object get() {
        return new SuppliedInstance();
    }

}
