/*
 * Client-side Binder proxy that calls a remote service through the stored IBinder. Each call
 * writes an interface token, makes a synchronous transaction and unpacks the reply. Transaction 1
 * returns a string and transaction 2 returns a boolean.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.yandex.metrica.identifiers.impl.b;

public final class AdvIdServiceProxy implements com.yandex.metrica.identifiers.impl.c {
   public IBinder mRemote;

   public AdvIdServiceProxy(IBinder remote) {
      this.mRemote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.mRemote;
   }

   @Override
   public final String b() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
         if (!this.mRemote.transact(1, data, reply, 0)) {
            int unusedValue = b.c;
         }

         // readException rethrows any exception the remote side wrote into the reply, before the
         // result is read.
         reply.readException();
         result = reply.readString();
      } finally {
         // Both parcels come from a shared pool and are handed back even when the call throws.
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public final boolean d() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
         data.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
         IBinder remote = this.mRemote;
         result = false;
         if (!remote.transact(2, data, reply, 0)) {
            int unusedValue = b.c;
         }

         reply.readException();
         // The boolean travels as an int, and any non-zero value means true.
         if (reply.readInt() != 0) {
            result = true;
         }
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }
}
