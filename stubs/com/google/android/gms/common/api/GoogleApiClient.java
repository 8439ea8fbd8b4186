// Stand-in for the Play Services GoogleApiClient: connects the clients of the APIs added to it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds one client per added API, built with the client builder of that API. Connecting connects
 * every client; the connection succeeds only when all of them connect.
 */
public class GoogleApiClient {

  private final Handler mMainHandler;
  private final Map<Api.ClientKey<?>, Api.Client> mClients = new LinkedHashMap<>();
  private final List<ConnectionCallbacks> mCallbacks;
  private volatile boolean mConnecting;
  private volatile boolean mConnected;

  private GoogleApiClient(Builder builder) {
    mMainHandler = new Handler(Looper.getMainLooper());
    mCallbacks = new ArrayList<>(builder.mCallbacks);
    ClientSettings settings = new ClientSettings();
    for (Api<?> api : builder.mApis) {
      mClients.put(api.getClientKey(), api.getClientBuilder().zza(builder.mContext,
          builder.mContext.getMainLooper(), settings, null, null, null));
    }
  }

  /** Connects in the background; the callbacks hear onConnected on the main looper. */
  public void connect() {
    synchronized (this) {
      if (mConnected || mConnecting) {
        return;
      }
      mConnecting = true;
    }
    mMainHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mConnecting && connectClients().isSuccess()) {
          for (ConnectionCallbacks callbacks : mCallbacks) {
            callbacks.onConnected(null);
          }
        }
      }
    });
  }

  /** Connects on a worker thread and waits at most the given time. Not for the main thread. */
  public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
    synchronized (this) {
      mConnecting = true;
    }
    FutureTask<ConnectionResult> task = new FutureTask<>(() -> connectClients());
    new Thread(task, "GoogleApiClient-connect").start();
    try {
      return task.get(timeout, unit);
    } catch (TimeoutException e) {
      return new ConnectionResult(ConnectionResult.TIMEOUT);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return new ConnectionResult(ConnectionResult.INTERRUPTED);
    } catch (ExecutionException e) {
      return new ConnectionResult(ConnectionResult.INTERNAL_ERROR);
    }
  }

  private synchronized ConnectionResult connectClients() {
    if (!mConnected) {
      for (Api.Client client : mClients.values()) {
        client.connect();
        if (!client.isConnected()) {
          disconnect();
          return new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
        }
      }
      mConnected = true;
    }
    mConnecting = false;
    return new ConnectionResult(ConnectionResult.SUCCESS);
  }

  public synchronized void disconnect() {
    mConnecting = false;
    mConnected = false;
    for (Api.Client client : mClients.values()) {
      client.disconnect();
    }
  }

  public boolean isConnected() {
    return mConnected;
  }

  public boolean isConnecting() {
    return mConnecting;
  }

  /** The client built for the API with this key, or null if that API was not added. */
  @SuppressWarnings("unchecked")
  public <C extends Api.Client> C getClient(Api.ClientKey<C> key) {
    return (C) mClients.get(key);
  }

  /** Runs an API call on its client; the call answers through its PendingResult. */
  public <T extends zzc.zza<?, ?>> T zza(T call) {
    call.run(this);
    return call;
  }

  /** Builds a GoogleApiClient. */
  public static final class Builder {
    private final Context mContext;
    private final List<Api<?>> mApis = new ArrayList<>();
    private final List<ConnectionCallbacks> mCallbacks = new ArrayList<>();

    public Builder(Context context) {
      mContext = context;
    }

    public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
      mApis.add(api);
      return this;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
      mCallbacks.add(callbacks);
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(this);
    }
  }

  /** Hears the outcome of connect(). */
  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  /** Hands out server auth codes; SignInOptions only keeps one. */
  public interface ServerAuthCodeCallbacks {}

  /** Hears a failed connection. */
  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }
}
