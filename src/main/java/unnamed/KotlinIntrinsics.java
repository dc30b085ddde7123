/*
 * Forwards to Kotlin's check, which throws when value is null and names the parameter in the
 * message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null checks. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
