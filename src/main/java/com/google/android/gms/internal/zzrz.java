/*
 * Defines a Binder interface with three remote calls that each hand the service a zzry callbacks
 * object; one call also carries a GetStorageStatsCall.Request and one carries a Bundle. The nested
 * zza is the service-side stub: onTransact checks the interface token, reads the arguments and
 * dispatches to the abstract methods. Its private zza_2 is the caller-side proxy, which writes the
 * same arguments into a Parcel and sends them with the matching transaction code. Both sides must
 * handle the token, the presence flag, the parcelable and the callbacks binder in the same order.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.search.administration.GetStorageStatsCall;

public abstract interface zzrz
  extends IInterface
{
  public abstract void zza(GetStorageStatsCall.Request request, zzry callbacks)
    throws RemoteException;
  
  public abstract void zza(zzry callbacks)
    throws RemoteException;
  
  public abstract void zza(Bundle bundle, zzry callbacks)
    throws RemoteException;
  
  public static abstract class zza
    extends Binder
    implements zzrz
  {
    /**
     * Returns null for a null binder. When the binder lives in this process and already implements
     * zzrz, it is returned as is, so no Parcel marshalling happens; otherwise it is wrapped in the
     * zza_2 proxy.
     */
    public static zzrz zzgd(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
      if ((localInterface != null) && ((localInterface instanceof zzrz))) {
        return (zzrz)localInterface;
      }
      return new zza_2(binder);
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      Bundle bundle = null;
      GetStorageStatsCall.Request request = null;
      // Codes 2, 3 and 4 match the ones zza_2 sends: 2 carries a Request, 3 a Bundle and 4 only
      // the callbacks. Any other code goes to Binder's default handling.
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      // interface descriptor query
      case 1598968902: 
        reply.writeString("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
        return true;
      case 3: 
        data.enforceInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
        // A leading int of 0 means the caller passed null, so bundle stays null; any non-zero
        // value means a Bundle follows in the Parcel.
        if (data.readInt() != 0) {
          bundle = (Bundle)Bundle.CREATOR.createFromParcel(data);
        }
        zza(bundle, zzry.zza.zzgc(data.readStrongBinder()));
        // Writes the no-exception marker that the proxy's readException checks before returning.
        reply.writeNoException();
        return true;
      case 2: 
        data.enforceInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
        if (data.readInt() != 0) {
          request = GetStorageStatsCall.Request.CREATOR.zzjV(data);
        }
        zza(request, zzry.zza.zzgc(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 4: 
        data.enforceInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
        zza(zzry.zza.zzgc(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      }
    }
    
    private static class zza_2
      implements zzrz
    {
      /**
       * The remote binder that every call is sent through, also returned by asBinder.
       */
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
      public void zza(GetStorageStatsCall.Request request, zzry callbacks)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
          if (request != null)
          {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // A null callbacks is sent as a null binder rather than failing on this side.
          data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
          // Flags 0 makes this a blocking two-way call, so reply is filled before readException
          // runs.
          this.zznJ.transact(2, data, reply, 0);
          // Rethrows on this thread any exception that the service side recorded in reply.
          reply.readException();
        }
        finally
        {
          // Runs even when transact or readException throws, so both Parcels obtained from the
          // pool are recycled on every path.
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void zza(zzry callbacks)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
          data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
          this.zznJ.transact(4, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      @Override
      public void zza(Bundle bundle, zzry callbacks)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.search.administration.internal.ISearchAdministrationService");
          if (bundle != null)
          {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
          this.zznJ.transact(3, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
