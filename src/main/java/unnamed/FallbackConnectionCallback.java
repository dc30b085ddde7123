/*
 * Connection callback for a GmsClient. A failure either takes the client's fallback path or is
 * reported to zzc and passed to onConnectionFailed; a success is reported to zzc as
 * RESULT_SUCCESS.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class FallbackConnectionCallback extends ConnectionCallbackBase {
    public final GmsClient apiClient;

    @Override
    public final void onConnectionFailure(ConnectionResult result) {
        // The zzk path with 16 is taken only when local fallback is enabled and zzo also holds;
        // otherwise the failure is reported before onConnectionFailed runs.
        if (this.apiClient.enableLocalFallback() && GmsClient.zzo(this.apiClient)) {
            GmsClient.zzk(this.apiClient, 16);
        } else {
            this.apiClient.zzc.reportConnectionResult(result);
            this.apiClient.onConnectionFailed(result);
        }
    }

    @Override
    public final boolean onConnectionSuccess() {
        this.apiClient.zzc.reportConnectionResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    public FallbackConnectionCallback(GmsClient apiClient, int entry) {
        super(apiClient, entry, (Object)null);
        this.apiClient = apiClient;
    }


}
