/*
 * Defines a Binder callback interface with three methods, each carrying one parcelable response or
 * a Status, together with the stub and proxy that move those calls between processes. A sender
 * gets a proxy from zzgc. Each proxy call writes the interface token, a presence flag and the
 * object into a Parcel, then sends it one-way under its own transaction code. The receiving stub's
 * onTransact checks the token, reads the flag and object back, and invokes the matching method.
 * The codes 2, 3 and 4 and the flag-then-object layout must agree on both sides.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.administration.BundleResponse;
import com.google.android.gms.search.administration.GetStorageStatsCall;

public abstract interface zzry
  extends IInterface
{
  public abstract void zza(BundleResponse response)
    throws RemoteException;
  
  public abstract void zza(GetStorageStatsCall.Response response)
    throws RemoteException;
  
  public abstract void zzcG(Status status)
    throws RemoteException;
  
  public static abstract class zza
    extends Binder
    implements zzry
  {
    /**
     * Returns null for a null binder. If the binder's local interface is already a zzry, that
     * object is used directly with no marshalling; otherwise the binder is wrapped in a proxy.
     */
    public static zzry zzgc(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
      if ((localInterface != null) && ((localInterface instanceof zzry))) {
        return (zzry)localInterface;
      }
      return new zza_2(binder);
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Each case mirrors one proxy method: 2 for storage stats, 3 for the bundle response and 4
      // for the status.
      switch (code)
      {
      case 2: 
        // enforceInterface throws if the sender wrote a different token, so a mismatched caller is
        // rejected before any data is read.
        data.enforceInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
        // A zero flag means the sender passed null, so null is delivered and no object is read
        // from the parcel.
        zza(data.readInt() != 0 ? GetStorageStatsCall.Response.CREATOR.zzjW(data) : null);
        return true;
      case 3: 
        data.enforceInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
        zza(data.readInt() != 0 ? BundleResponse.CREATOR.zzjT(data) : null);
        return true;
      case 4: 
        data.enforceInterface("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
        zzcG(data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null);
        return true;
      case 1598968902: 
        // interface descriptor query
        reply.writeString("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
        return true;
      default: 
        // Codes not listed above go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
      }
    }
    
    private static class zza_2
      implements zzry
    {
      /**
       * The remote binder that every proxy call is sent through.
       */
      private IBinder zznJ;
      
      zza_2(IBinder binder)
      {
        this.zznJ = binder;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.zznJ;
      }
      
      @Override
      public void zza(BundleResponse response)
        throws RemoteException
      {
        Parcel parcel = Parcel.obtain();
        try
        {
          parcel.writeInterfaceToken("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
          if (response != null)
          {
            // Flag 1 tells the stub that an object follows; for null, only the 0 is written.
            parcel.writeInt(1);
            response.writeToParcel(parcel, 0);
          }
          else
          {
            parcel.writeInt(0);
          }
          // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting, the reply parcel
          // is null and no result comes back.
          this.zznJ.transact(3, parcel, null, 1);
        }
        finally
        {
          // Recycling in finally returns the parcel to the pool even when writing or transact
          // throws.
          parcel.recycle();
        }
      }
      
      @Override
      public void zza(GetStorageStatsCall.Response response)
        throws RemoteException
      {
        Parcel parcel = Parcel.obtain();
        try
        {
          parcel.writeInterfaceToken("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
          if (response != null)
          {
            parcel.writeInt(1);
            response.writeToParcel(parcel, 0);
          }
          else
          {
            parcel.writeInt(0);
          }
          this.zznJ.transact(2, parcel, null, 1);
        }
        finally
        {
          parcel.recycle();
        }
      }
      
      @Override
      public void zzcG(Status status)
        throws RemoteException
      {
        Parcel parcel = Parcel.obtain();
        try
        {
          parcel.writeInterfaceToken("com.google.android.gms.search.administration.internal.ISearchAdministrationCallbacks");
          if (status != null)
          {
            parcel.writeInt(1);
            status.writeToParcel(parcel, 0);
          }
          else
          {
            parcel.writeInt(0);
          }
          this.zznJ.transact(4, parcel, null, 1);
        }
        finally
        {
          parcel.recycle();
        }
      }
    }
  }
}
