/*
 * Pairs a required, non-null ComponentKey with a mutable long lastUpdated field that starts at 0.
 */
package unnamed;

import java.util.Objects;

public final class ReferenceHolder {
    public final ComponentKey target;
    public long lastUpdated;

    public ReferenceHolder(final ComponentKey target) {
        this.target = Objects.requireNonNull(target, "null reference");
    }

}
