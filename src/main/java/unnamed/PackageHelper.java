/*
 * Wraps package queries to the held Context's PackageManager: permission checks, application label
 * and info, package info, and whether the caller is an instant app. Lookups by name throw
 * PackageManager.NameNotFoundException when no package has that name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageHelper
{
    public final Context context;
    
    public PackageHelper(final Context context) {
        this.context = context;
    }
    
    public final int checkPermission(final String permission, final String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }
    
    public final CharSequence getAppLabel(final String packageName) throws PackageManager.NameNotFoundException {
        // Fetches ApplicationInfo with flags 0, then asks for its label.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }
    
    public final ApplicationInfo getApplicationInfo(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
    
    public final PackageInfo getPackageInfo(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }
    
    public final boolean isCallerInstantApp() {
        // A call from this app's own uid asks about this app itself; any other caller's uid is
        // first mapped to a package name. Instant app checks need API 26, so below that the answer
        // is false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return android.os.Build.VERSION.SDK_INT >= 26 && this.context.getPackageManager().isInstantApp();
        }
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            // getNameForUid returns null for an unknown uid, which counts as not an instant app.
            final String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            return nameForUid != null && this.context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }
}
