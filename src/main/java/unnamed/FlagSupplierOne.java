/*
 * Stateless singleton supplier whose zza returns the result of zzow.zzl() on each call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzow;

public final class FlagSupplierOne implements FlagSupplier {
    public static final FlagSupplierOne INSTANCE = new FlagSupplierOne();

    @Override
    public final Object zza() {
        FlagSource source = FlagRegistry.current;
        return zzow.zzl();
    }
}
