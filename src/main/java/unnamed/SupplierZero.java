package unnamed;

import com.google.android.gms.internal.measurement.zzow;

/**
 * Stateless singleton supplier whose zza returns the result of zzow.zzm() on each call.
 */
public final class SupplierZero implements FlagSupplier {
    public static final SupplierZero INSTANCE = new SupplierZero();

    @Override
    public final Object zza() {
        FlagSource source = FlagRegistry.current;
        return zzow.zzm();
    }
}
