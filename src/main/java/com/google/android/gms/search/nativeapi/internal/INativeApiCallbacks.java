/*
 * Defines a one-method Binder callback that carries a native API info response across processes.
 * The nested abstract stub receives transactions and turns code 2 into a call of
 * onGetNativeApiInfoResponse. The private proxy does the reverse: it writes the response into a
 * parcel and sends it to a remote binder as transaction 2. Both sides share one descriptor string,
 * which the proxy writes as a token and the stub checks, so changing it on one side only breaks
 * the link.
 */
package com.google.android.gms.search.nativeapi.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.search.nativeapi.GetNativeApiInfoCall;

public interface INativeApiCallbacks extends IInterface {
  void onGetNativeApiInfoResponse(GetNativeApiInfoCall.Response response) throws RemoteException;

  public abstract static class zza extends Binder implements INativeApiCallbacks {
    public zza() {
      // Registering this object under the descriptor lets zzgo return this same object, not a
      // proxy, when caller and callee share a process.
      attachInterface(this, "com.google.android.gms.search.nativeapi.internal.INativeApiCallbacks");
    }

    /**
     * Returns null for a null binder, and the local object when the binder is in this process and
     * implements the interface. Otherwise it returns a proxy that forwards each call over the
     * binder.
     */
    public static INativeApiCallbacks zzgo(IBinder binder) {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.search.nativeapi.internal.INativeApiCallbacks");
      if ((localInterface != null) && ((localInterface instanceof INativeApiCallbacks)))
        return (INativeApiCallbacks)localInterface;
      return new zza_2(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
      default:
        return super.onTransact(code, data, reply, flags);
      // interface descriptor query
      case 1598968902:
        reply.writeString("com.google.android.gms.search.nativeapi.internal.INativeApiCallbacks");
        return true;
      case 2:
        data.enforceInterface("com.google.android.gms.search.nativeapi.internal.INativeApiCallbacks");
        // A leading 0 means the sender passed null and no response body follows; any non-zero
        // value means a body follows.
        GetNativeApiInfoCall.Response response = data.readInt() != 0 ? GetNativeApiInfoCall.Response.CREATOR.createFromParcel(data) : null;
        onGetNativeApiInfoResponse(response);
        return true;
      }
    }

    private static class zza_2
      implements INativeApiCallbacks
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
      public void onGetNativeApiInfoResponse(GetNativeApiInfoCall.Response response)
        throws RemoteException
      {
        Parcel parcel = Parcel.obtain();
        try
        {
          parcel.writeInterfaceToken("com.google.android.gms.search.nativeapi.internal.INativeApiCallbacks");
          if (response != null)
          {
            parcel.writeInt(1);
            response.writeToParcel(parcel, 0);
          }
          else
          {
            parcel.writeInt(0);
          }
          // one-way call
          this.zznJ.transact(2, parcel, null, 1);
        }
        finally
        {
          // The parcel is recycled in finally, so it is released even when transact throws.
          parcel.recycle();
        }
      }
    }
  }
}
