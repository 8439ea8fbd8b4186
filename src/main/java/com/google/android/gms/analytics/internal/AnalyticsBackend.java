/*
 * Forwards analytics work to a BackendImplementation that the factory builds once at construction
 * and that every call shares. Most operations check the component state, then queue the matching
 * implementation call on the measurement service's worker thread. runOnWorkerThread is used for
 * fire-and-forget work, and callOnWorkerThread when the caller blocks on the returned Future. The
 * blocking variants catch interruption and execution failures, log them, and return a default
 * instead of throwing. Inherited checks limit some calls to the client side, the package side, the
 * worker thread or a test environment, and throw IllegalStateException otherwise.
 */
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.AnalyticsReceiver;
import com.google.android.gms.analytics.AnalyticsService;
import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.measurement.MeasurementService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AnalyticsBackend
  extends AnalyticsComponent
{
  /**
   * Created in the constructor and never replaced.
   */
  private final BackendImplementation implementation;
  
  public AnalyticsBackend(AnalyticsContext context, AnalyticsFactory factory)
  {
    super(context);
    zzv.zzy(factory);
    this.implementation = factory.zza(context);
  }
  
  public void asyncDispatchLocalHits()
  {
    checkInitialized();
    Context context = getContext();
    // When either the receiver check or the service check on the context fails, dispatch runs in
    // this process on the worker thread with no completion callback. Otherwise the dispatch action
    // is sent to AnalyticsService.
    if ((!AnalyticsReceiver.zzW(context)) || (!AnalyticsService.zzX(context)))
    {
      asyncDispatchLocalHitsNoLocalService(null);
      return;
    }
    Intent intent = new Intent(context, AnalyticsService.class);
    intent.setAction("com.google.android.gms.analytics.ANALYTICS_DISPATCH");
    context.startService(intent);
  }
  
  public void asyncDispatchLocalHitsNoLocalService(final DispatchStatusCallback completionCallback)
  {
    checkInitialized();
    getService().runOnWorkerThread(new Runnable()
    {
      public void run()
      {
        // The callback, which may be null, is passed through unchanged.
        AnalyticsBackend.this.implementation.asyncDispatchLocalHits(completionCallback);
      }
    });
  }
  
  public void asyncProcessInstallCampaign(final String campaign, final Runnable completionCallback)
  {
    zzv.zzd(campaign, "campaign param can't be empty");
    getService().runOnWorkerThread(new Runnable()
    {
      public void run()
      {
        AnalyticsBackend.this.implementation.processInstallCampaign(campaign);
        // The callback is optional and runs on the worker thread only after the campaign has been
        // processed.
        if (completionCallback != null) {
          completionCallback.run();
        }
      }
    });
  }
  
  public void clearHits()
  {
    checkInitialized();
    // Client side only, while the overload taking an app UID is package side only.
    checkOnClientSide();
    getService().runOnWorkerThread(new Runnable()
    {
      public void run()
      {
        AnalyticsBackend.this.implementation.clearHits();
      }
    });
  }
  
  public void clearHits(final int appUid)
  {
    zzv.zzcW(appUid);
    checkInitialized();
    checkOnPackageSide();
    getService().runOnWorkerThread(new Runnable()
    {
      public void run()
      {
        AnalyticsBackend.this.implementation.clearHits(appUid);
      }
    });
  }
  
  public void deliverHit(final Hit hit)
  {
    zzv.zzy(hit);
    checkInitialized();
    logDebug("Hit delivery requested", hit);
    getService().runOnWorkerThread(new Runnable()
    {
      public void run()
      {
        AnalyticsBackend.this.implementation.deliverHit(hit);
      }
    });
  }
  
  public BackendImplementation getImplementation()
  {
    // Throws IllegalStateException outside a test environment, like
    // getLocalDispatchIntervalMillis.
    checkRunningInTestEnvironment();
    return this.implementation;
  }
  
  public long getLatestHitTime()
  {
    zzv.zzbV("Call from worker thread expected");
    // Stays 0 when the worker call is interrupted or fails, so callers see 0 rather than an
    // exception.
    long latestHitTime = 0L;
    Future future = getService().callOnWorkerThread(new Callable()
    {
      public Object call()
        throws Exception
      {
        return callLatestHitTime();
      }
      
      public Long callLatestHitTime()
        throws Exception
      {
        return Long.valueOf(AnalyticsBackend.this.implementation.getLatestHitTime());
      }
    });
    try
    {
      // Blocks until the worker thread returns the implementation's value.
      latestHitTime = ((Long)future.get()).longValue();
      return latestHitTime;
    }
    catch (InterruptedException e)
    {
      logWarn("getLatestHitTime interrupted", e);
    }
    catch (ExecutionException e)
    {
      logError("getLatestHitTime failed", e);
    }
    return latestHitTime;
  }
  
  public long getLocalDispatchIntervalMillis()
  {
    checkRunningInTestEnvironment();
    return this.implementation.getLocalDispatchIntervalMillis();
  }
  
  public void onConnectivityChanged(final boolean connected)
  {
    logVerbose("Network connectivity status changed", Boolean.valueOf(connected));
    getService().runOnWorkerThread(new Runnable()
    {
      public void run()
      {
        AnalyticsBackend.this.implementation.onConnectivityChanged(connected);
      }
    });
  }
  
  protected void onInitialize()
  {
    this.implementation.zza();
  }
  
  public void onRadioPowered()
  {
    logVerbose("Radio powered up");
    // A radio power-up reuses the normal dispatch path, which may go through AnalyticsService.
    asyncDispatchLocalHits();
  }
  
  void onServiceConnected()
  {
    // Both service callbacks must already be on the worker thread and call the implementation
    // directly.
    checkOnWorkerThread();
    this.implementation.onServiceConnected();
  }
  
  void onServiceDisconnected()
  {
    checkOnWorkerThread();
    this.implementation.zzhE();
  }
  
  public void onServiceUnexpectedlyDisconnected()
  {
    checkInitialized();
    MeasurementService.checkOnWorkerThread();
    this.implementation.onServiceUnexpectedlyDisconnected();
  }
  
  protected void onShutdown()
  {
    logVerbose("Backend is shutting down");
    this.implementation.shutdown();
  }
  
  public long recordHitToProperty(AnalyticsProperty property)
  {
    checkInitialized();
    zzv.zzy(property);
    // Must already run on the worker thread, since the implementation is called directly here
    // rather than queued.
    checkOnWorkerThread();
    long hitCount = this.implementation.updateAnalyticsProperty(property, true);
    // Only a returned count of 0 triggers onFirstHit. For example, 0 calls it while 5 does not,
    // and the count is returned either way.
    if (hitCount == 0L) {
      this.implementation.onFirstHit(property);
    }
    return hitCount;
  }
  
  public void setLocalDispatchPeriod(final int dispatchPeriodInSeconds)
  {
    checkInitialized();
    logDebug("setLocalDispatchPeriod (sec)", Integer.valueOf(dispatchPeriodInSeconds));
    getService().runOnWorkerThread(new Runnable()
    {
      public void run()
      {
        // The long literal makes the product long, so 30 seconds becomes 30000 ms and even
        // Integer.MAX_VALUE seconds, about 2.1e12 ms, does not overflow.
        AnalyticsBackend.this.implementation.setLocalDispatchPeriodMillis(1000L * dispatchPeriodInSeconds);
      }
    });
  }
  
  public void setUnrecoverableNetworkFailure()
  {
    // The returned Future is not kept, so this returns without waiting, and no failure of the call
    // surfaces here.
    getService().callOnWorkerThread(new Callable()
    {
      public Object call()
        throws Exception
      {
        return callImplementation();
      }
      
      public Void callImplementation()
        throws Exception
      {
        AnalyticsBackend.this.implementation.unrecoverableNetworkFailure();
        return null;
      }
    });
  }
  
  public void start()
  {
    this.implementation.start();
  }
  
  public void storeHit(final Hit hit)
  {
    zzv.zzy(hit);
    checkInitialized();
    checkOnPackageSide();
    zzv.zza(hit.getAppUID(), "AppUID is required");
    logDebug("Store hit requested", hit);
    Future future = getService().callOnWorkerThread(new Callable()
    {
      public Object call()
        throws Exception
      {
        return callImplementation();
      }
      
      public Void callImplementation()
        throws Exception
      {
        AnalyticsBackend.this.implementation.storeHit(hit);
        return null;
      }
    });
    try
    {
      // Waits for the store to finish. Failures are only logged, so the caller cannot tell whether
      // the hit was stored.
      future.get();
      return;
    }
    catch (InterruptedException e)
    {
      logWarn("storeHit interrupted", e);
    }
    catch (ExecutionException e)
    {
      logError("storeHit failed", e);
    }
  }
  
  public boolean syncDispatchLocalHits()
  {
    // Becomes false when the dispatch is interrupted or throws on the worker thread.
    boolean success = true;
    checkInitialized();
    Future future = getService().callOnWorkerThread(new Callable()
    {
      public Object call()
        throws Exception
      {
        return callImplementation();
      }
      
      public Void callImplementation()
        throws Exception
      {
        AnalyticsBackend.this.implementation.syncDispatchLocalHits();
        return null;
      }
    });
    try
    {
      future.get();
      return success;
    }
    catch (InterruptedException e)
    {
      success = false;
      logWarn("syncDispatchLocalHits interrupted", e);
    }
    catch (ExecutionException e)
    {
      success = false;
      logError("syncDispatchLocalHits failed", e);
    }
    return success;
  }
  
  public void updateDispatchSchedule()
  {
    Future future = getService().callOnWorkerThread(new Callable()
    {
      public Object call()
        throws Exception
      {
        return callImplementation();
      }
      
      public Void callImplementation()
        throws Exception
      {
        AnalyticsBackend.this.implementation.updateDispatchSchedule();
        return null;
      }
    });
    try
    {
      // Blocks until the worker thread has updated the schedule. Failures are logged, not
      // rethrown.
      future.get();
      return;
    }
    catch (InterruptedException e)
    {
      logWarn("updateDispatchSchedule interrupted", e);
    }
    catch (ExecutionException e)
    {
      logError("updateDispatchSchedule failed", e);
    }
  }
}
