/*
 * Immutable value that holds an app update type and whether asset pack deletion is allowed, and
 * returns both through the UpdateOptions getters. Equality goes through those getters, so any
 * UpdateOptions with the same two values counts as equal, whatever its class.
 */
package unnamed;

public final class AppUpdateOptionsValue extends UpdateOptions {
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptionsValue(int i, boolean z) {
        this.appUpdateType = i;
        this.allowAssetPackDeletion = z;
    }

    @Override
    public final boolean isAllowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int getAppUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails this instanceof test and gives false.
        if (o instanceof UpdateOptions) {
            final UpdateOptions updateOptions = (UpdateOptions)o;
            if (this.appUpdateType == updateOptions.getAppUpdateType() && this.allowAssetPackDeletion == updateOptions.isAllowAssetPackDeletion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses, so equal values give equal hashes.
        return ((this.appUpdateType ^ 0xF4243) * 1000003 ^ (this.allowAssetPackDeletion ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        final int appUpdateType = this.appUpdateType;
        final boolean allowAssetPackDeletion = this.allowAssetPackDeletion;
        // 73 is only the starting capacity; the builder grows if the text is longer.
        final StringBuilder sb = new StringBuilder(73);
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(appUpdateType);
        sb.append(", allowAssetPackDeletion=");
        sb.append(allowAssetPackDeletion);
        sb.append("}");
        return sb.toString();
    }
}
