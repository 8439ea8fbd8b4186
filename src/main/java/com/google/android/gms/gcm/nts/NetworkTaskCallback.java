/*
 * Defines a one-method Binder IPC contract, onResult(int), and both of its ends. asInterface turns
 * an IBinder into a callback: a matching local interface is returned as is, and any other binder
 * is wrapped in a proxy. The proxy packs the int into a Parcel and sends transaction 1. On the
 * receiving side, the stub's onTransact checks the descriptor, reads the int and calls the
 * subclass's onResult.
 */
package com.google.android.gms.gcm.nts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NetworkTaskCallback extends IInterface {
    void onResult(int i) throws RemoteException;

    public static abstract class NetworkTaskCallbackStub extends Binder implements NetworkTaskCallback {

        private static class NetworkTaskCallbackProxy implements NetworkTaskCallback {
            private IBinder remoteBinder;

            NetworkTaskCallbackProxy(IBinder iBinder) {
                this.remoteBinder = iBinder;
            }

            public IBinder asBinder() {
                return this.remoteBinder;
            }

            public void onResult(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // This token must equal the descriptor that onTransact passes to
                    // enforceInterface, or the receiving stub rejects the call.
                    obtain.writeInterfaceToken("com.google.android.gms.gcm.nts.INetworkTaskCallback");
                    obtain.writeInt(i);
                    this.remoteBinder.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the remote side wrote into the reply, so remote
                    // failures surface to the caller here.
                    obtain2.readException();
                } finally {
                    // Both pooled parcels are returned in finally, so they are released even when
                    // transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static NetworkTaskCallback asInterface(IBinder iBinder) {
            // A null binder yields a null callback rather than a proxy around nothing.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.gcm.nts.INetworkTaskCallback");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof NetworkTaskCallback)) ? new NetworkTaskCallbackProxy(iBinder) : (NetworkTaskCallback) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = true;
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.gcm.nts.INetworkTaskCallback");
                    onResult(data.readInt());
                    reply.writeNoException();
                    break;
                // For this code the stub writes back only the descriptor string, with no exception
                // header.
                case 1598968902:
                    reply.writeString("com.google.android.gms.gcm.nts.INetworkTaskCallback");
                    break;
                default:
                    // Any other code falls through to Binder's default handling, whose result is
                    // returned.
                    result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return result;
        }
    }
}
