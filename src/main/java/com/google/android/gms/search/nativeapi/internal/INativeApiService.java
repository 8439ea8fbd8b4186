/*
 * Defines the Binder interface for requesting native API info; the answer comes back through a
 * separate INativeApiCallbacks object, not as a return value. The proxy writes the descriptor
 * token, a presence int, the request and then the callbacks binder, and sends transaction 2
 * synchronously. The stub reads these back in the same order and calls getNativeApiInfo. The write
 * order and the read order must match exactly, because parcels carry no field names.
 */
package com.google.android.gms.search.nativeapi.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.search.nativeapi.GetNativeApiInfoCall;

public interface INativeApiService extends IInterface {
  void getNativeApiInfo(GetNativeApiInfoCall.Request request, INativeApiCallbacks callbacks) throws RemoteException;

  public abstract static class zza extends Binder implements INativeApiService {
    public static INativeApiService zzgp(IBinder binder) {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.search.nativeapi.internal.INativeApiService");
      if ((localInterface != null) && ((localInterface instanceof INativeApiService)))
        return (INativeApiService)localInterface;
      return new zza_2(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
      default:
        return super.onTransact(code, data, reply, flags);
      // interface descriptor query
      case 1598968902:
        reply.writeString("com.google.android.gms.search.nativeapi.internal.INativeApiService");
        return true;
      case 2:
        data.enforceInterface("com.google.android.gms.search.nativeapi.internal.INativeApiService");
        GetNativeApiInfoCall.Request request = data.readInt() != 0 ? GetNativeApiInfoCall.Request.CREATOR.createFromParcel(data) : null;
        // The callbacks binder is read after the request, matching the proxy's write order. zzgo
        // wraps it and gives null if a null binder was sent.
        getNativeApiInfo(request, INativeApiCallbacks.zza.zzgo(data.readStrongBinder()));
        // Marks success for the caller's readException; an exception thrown by getNativeApiInfo
        // leaves before this line runs.
        reply.writeNoException();
        return true;
      }
    }

    private static class zza_2
      implements INativeApiService
    {
      private IBinder zznJ;

      zza_2(IBinder remote)
      {
        this.zznJ = remote;
      }

      @Override
      public IBinder asBinder()
      {
        return this.zznJ;
      }

      @Override
      public void getNativeApiInfo(GetNativeApiInfoCall.Request request, INativeApiCallbacks callbacks)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.nativeapi.internal.INativeApiService");
          if (request != null)
          {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // A null callbacks object is sent as a null binder instead of failing here.
          data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
          this.zznJ.transact(2, data, reply, 0);
          // Rethrows on this side any exception that the remote stub wrote into the reply.
          reply.readException();
        }
        finally
        {
          // Both parcels are recycled even if transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
