/*
 * Binder interface that exposes two remote calls, either of which may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteServiceInterface extends IInterface {

    ResponseBundle getDetails() throws RemoteException;

    int getCode() throws RemoteException;

}
