/*
 * Implements the wearable connection API by wrapping each public call in an anonymous zzh
 * operation and handing it to client.zza, whose return value is passed back to the caller as the
 * PendingResult. Each operation overrides zza(Api.Client) to cast the client to zzbn and call one
 * zzbn method, passing the operation itself plus any captured argument. Each also overrides
 * createFailedResult to turn a Status into the result type of that call. Status-typed calls give
 * the Status back unchanged, while the query calls wrap it in one of the nested result holders
 * with a false, all-false or null value.
 */
package com.google.android.gms.wearable.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CloudSyncOptInStatus;
import com.google.android.gms.wearable.ConnectionApi;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConnectionApiImpl
  implements ConnectionApi
{
  /**
   * Deprecated form without a configuration name; it calls zzT, while the named overload below
   * calls zzw, so the two reach different service methods rather than one delegating to the other.
   */
  @Override
  @Deprecated
  public PendingResult<Status> disableConnection(GoogleApiClient client)
  {
    // The operation is also given the same client in its constructor; whatever client.zza returns
    // is the PendingResult the caller gets.
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        // For Status-typed calls the failure result is the incoming Status object itself, so the
        // caller sees exactly the status that failed the call.
        return createFailedStatus(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        // The cast assumes the Api.Client passed in is a zzbn; any other client type throws
        // ClassCastException before the service method is reached.
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        // Passes this operation as the first argument, the same object that was handed to
        // client.zza above.
        serviceClient.zzT(this);
      }
      
      protected Status createFailedStatus(Status status)
      {
        return status;
      }
    });
  }
  
  /**
   * configName is final because the anonymous operation reads it inside invokeService, and Java
   * requires captured locals to be final or effectively final.
   */
  @Override
  public PendingResult<Status> disableConnection(GoogleApiClient client, final String configName)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedStatus(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        // The name goes to zzw exactly as received; no null or empty check is made in this class.
        serviceClient.zzw(this, configName);
      }
      
      protected Status createFailedStatus(Status status)
      {
        return status;
      }
    });
  }
  
  /**
   * Deprecated enable without a name calls zzS, while the named overload below calls zzv.
   */
  @Override
  @Deprecated
  public PendingResult<Status> enableConnection(GoogleApiClient client)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedStatus(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        serviceClient.zzS(this);
      }
      
      protected Status createFailedStatus(Status status)
      {
        return status;
      }
    });
  }
  
  @Override
  public PendingResult<Status> enableConnection(GoogleApiClient client, final String configName)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedStatus(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        // The name goes to zzv unchanged, the same way disableConnection passes it to zzw.
        serviceClient.zzv(this, configName);
      }
      
      protected Status createFailedStatus(Status status)
      {
        return status;
      }
    });
  }
  
  /**
   * Deprecated query; on failure its result carries the failing Status together with false for the
   * opt-in/out flag.
   */
  @Override
  @Deprecated
  public PendingResult<ConnectionApi.GetCloudSyncOptInOutDoneResult> getCloudSyncOptInOutDone(GoogleApiClient client)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedOptInOutDoneResult(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        serviceClient.zzF(this);
      }
      
      protected ConnectionApi.GetCloudSyncOptInOutDoneResult createFailedOptInOutDoneResult(Status status)
      {
        // false here is only a fixed default, so callers must check getStatus() before reading the
        // boolean, because a failure and a genuine false look the same.
        return new ConnectionApiImpl.GetCloudSyncOptInOutDoneResultImpl(status, false);
      }
    });
  }
  
  @Override
  public PendingResult<ConnectionApi.GetCloudSyncOptInStatusResult> getCloudSyncOptInStatus(GoogleApiClient client)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedOptInStatusResult(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        serviceClient.zzG(this);
      }
      
      protected ConnectionApi.GetCloudSyncOptInStatusResult createFailedOptInStatusResult(Status status)
      {
        // On failure the result holds a CloudSyncOptInStatus built as (false, false) rather than
        // null, so getCloudSyncOptInStatus() is non-null on this path.
        return new ConnectionApiImpl.GetCloudSyncOptInStatusResultImpl(status, new CloudSyncOptInStatus(false, false));
      }
    });
  }
  
  @Override
  public PendingResult<ConnectionApi.GetCloudSyncSettingResult> getCloudSyncSetting(GoogleApiClient client)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedSyncSettingResult(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        serviceClient.zzH(this);
      }
      
      protected ConnectionApi.GetCloudSyncSettingResult createFailedSyncSettingResult(Status status)
      {
        // On failure the setting reads false, which cannot be told apart from a real false without
        // checking getStatus().
        return new ConnectionApiImpl.GetCloudSyncSettingResultImpl(status, false);
      }
    });
  }
  
  /**
   * Deprecated single-configuration query; getConfigs below returns an array instead and calls zzI
   * rather than zzR.
   */
  @Override
  @Deprecated
  public PendingResult<ConnectionApi.GetConfigResult> getConfig(GoogleApiClient client)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedConfigResult(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        serviceClient.zzR(this);
      }
      
      protected ConnectionApi.GetConfigResult createFailedConfigResult(Status status)
      {
        // On failure the configuration is null, so callers of getConfig() must check the status or
        // null-check before using it.
        return new ConnectionApiImpl.GetConfigResultImpl(status, null);
      }
    });
  }
  
  @Override
  public PendingResult<ConnectionApi.GetConfigsResult> getConfigs(GoogleApiClient client)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedConfigsResult(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        serviceClient.zzI(this);
      }
      
      protected ConnectionApi.GetConfigsResult createFailedConfigsResult(Status status)
      {
        // On failure the array is null rather than empty, so code that iterates getConfigs() must
        // guard against null.
        return new ConnectionApiImpl.GetConfigsResultImpl(status, null);
      }
    });
  }
  
  /**
   * optedIn is final so the anonymous operation can read it when invokeService runs.
   */
  @Override
  public PendingResult<Status> optInCloudSync(GoogleApiClient client, final boolean optedIn)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedStatus(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        // The boolean is passed to zzk as is, with no conversion.
        serviceClient.zzk(this, optedIn);
      }
      
      protected Status createFailedStatus(Status status)
      {
        return status;
      }
    });
  }
  
  /**
   * putConfig sends the configuration to zza, while the deprecated setConfig sends the same
   * argument to zzb, so they reach different service methods.
   */
  @Override
  public PendingResult<Status> putConfig(GoogleApiClient client, final ConnectionConfiguration config)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedStatus(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        // The configuration object is passed by reference as received; this class makes no copy of
        // it.
        serviceClient.zza(this, config);
      }
      
      protected Status createFailedStatus(Status status)
      {
        return status;
      }
    });
  }
  
  /**
   * Removes by name through zzu; the Status-typed failure path is the same one used by the other
   * setters.
   */
  @Override
  public PendingResult<Status> removeConfig(GoogleApiClient client, final String configName)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedStatus(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        serviceClient.zzu(this, configName);
      }
      
      protected Status createFailedStatus(Status status)
      {
        return status;
      }
    });
  }
  
  /**
   * enabled is captured for invokeService and passed to zzl unchanged.
   */
  @Override
  public PendingResult<Status> setCloudSyncSetting(GoogleApiClient client, final boolean enabled)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedStatus(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        serviceClient.zzl(this, enabled);
      }
      
      protected Status createFailedStatus(Status status)
      {
        return status;
      }
    });
  }
  
  /**
   * Deprecated counterpart of putConfig; it uses zzb instead of zza.
   */
  @Override
  @Deprecated
  public PendingResult<Status> setConfig(GoogleApiClient client, final ConnectionConfiguration config)
  {
    return client.zza(new zzh(client)
    {
      @Override
      protected Result createFailedResult(Status status)
      {
        return createFailedStatus(status);
      }
      
      @Override
      protected void zza(Api.Client apiClient)
        throws RemoteException
      {
        invokeService((zzbn) apiClient);
      }
      
      protected void invokeService(zzbn serviceClient)
        throws RemoteException
      {
        serviceClient.zzb(this, config);
      }
      
      protected Status createFailedStatus(Status status)
      {
        return status;
      }
    });
  }
  
  /**
   * Immutable holder: both fields are final and set once in the constructor, and config may be
   * null, as the failure path of getConfig shows.
   */
  @Deprecated
  public static class GetConfigResultImpl
    implements ConnectionApi.GetConfigResult
  {
    private final ConnectionConfiguration config;
    private final Status status;
    
    public GetConfigResultImpl(Status status, ConnectionConfiguration config)
    {
      this.status = status;
      this.config = config;
    }
    
    @Override
    public ConnectionConfiguration getConfig()
    {
      return this.config;
    }
    
    @Override
    public Status getStatus()
    {
      return this.status;
    }
  }
  
  /**
   * Holder for the opt-in status query; the failure path above always fills the status object
   * rather than leaving it null.
   */
  public static class GetCloudSyncOptInStatusResultImpl
    implements ConnectionApi.GetCloudSyncOptInStatusResult
  {
    private final CloudSyncOptInStatus cloudSyncOptInStatus;
    private final Status status;
    
    public GetCloudSyncOptInStatusResultImpl(Status status, CloudSyncOptInStatus cloudSyncOptInStatus)
    {
      this.status = status;
      this.cloudSyncOptInStatus = cloudSyncOptInStatus;
    }
    
    @Override
    public CloudSyncOptInStatus getCloudSyncOptInStatus()
    {
      return this.cloudSyncOptInStatus;
    }
    
    @Override
    public Status getStatus()
    {
      return this.status;
    }
  }
  
  /**
   * Holder for the deprecated opt-in/out query; the boolean is meaningful only when the stored
   * Status reports success.
   */
  @Deprecated
  public static class GetCloudSyncOptInOutDoneResultImpl
    implements ConnectionApi.GetCloudSyncOptInOutDoneResult
  {
    private final boolean optInOutDone;
    private final Status status;
    
    public GetCloudSyncOptInOutDoneResultImpl(Status status, boolean optInOutDone)
    {
      this.status = status;
      this.optInOutDone = optInOutDone;
    }
    
    @Override
    public boolean getCloudSyncOptInOutDone()
    {
      return this.optInOutDone;
    }
    
    @Override
    public Status getStatus()
    {
      return this.status;
    }
  }
  
  /**
   * Holder for the cloud sync setting; the failure path above sets the boolean to false.
   */
  public static class GetCloudSyncSettingResultImpl
    implements ConnectionApi.GetCloudSyncSettingResult
  {
    private final boolean cloudSyncSetting;
    private final Status status;
    
    public GetCloudSyncSettingResultImpl(Status status, boolean cloudSyncSetting)
    {
      this.status = status;
      this.cloudSyncSetting = cloudSyncSetting;
    }
    
    @Override
    public boolean getCloudSyncSetting()
    {
      return this.cloudSyncSetting;
    }
    
    @Override
    public Status getStatus()
    {
      return this.status;
    }
  }
  
  /**
   * The array is stored and returned as the same reference with no copy, so changes a caller makes
   * to the returned array show up in later calls on this object; it may also be null.
   */
  public static class GetConfigsResultImpl
    implements ConnectionApi.GetConfigsResult
  {
    private final ConnectionConfiguration[] configs;
    private final Status status;
    
    public GetConfigsResultImpl(Status status, ConnectionConfiguration[] configs)
    {
      this.status = status;
      this.configs = configs;
    }
    
    @Override
    public ConnectionConfiguration[] getConfigs()
    {
      return this.configs;
    }
    
    @Override
    public Status getStatus()
    {
      return this.status;
    }
  }
}
