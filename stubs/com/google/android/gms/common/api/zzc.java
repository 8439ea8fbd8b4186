// Stand-in for the Play Services API call base: a call that runs on one API client and answers
// through a PendingResult.
package com.google.android.gms.common.api;

import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Holds the API call base class. */
public class zzc {

  /** A call on the client with the given key; subclasses make the call in zza(client). */
  public abstract static class zza<R extends Result, A extends Api.Client>
      implements PendingResult<R> {

    private static final int INTERNAL_ERROR = 8;
    private static final int INTERRUPTED = 14;
    private static final int API_NOT_CONNECTED = 17;

    private final Api.ClientKey<A> mClientKey;
    private final CountDownLatch mDone = new CountDownLatch(1);
    private R mResult;

    protected zza(Api.ClientKey<A> clientKey, GoogleApiClient client) {
      mClientKey = clientKey;
    }

    /** The result answered when the call cannot complete. */
    protected abstract R createFailedResult(Status status);

    /** Makes the call; the answer comes through setResult. */
    protected abstract void zza(A client) throws RemoteException;

    /** Runs the call on the client of apiClient; a client that is not connected fails it. */
    void run(GoogleApiClient apiClient) {
      A client = apiClient.getClient(mClientKey);
      if (client == null || !client.isConnected()) {
        setResult(createFailedResult(new Status(API_NOT_CONNECTED,
            "API client not connected")));
        return;
      }
      try {
        zza(client);
      } catch (RemoteException e) {
        setResult(createFailedResult(new Status(INTERNAL_ERROR, e.toString())));
      }
    }

    /** Sets the result once; later results are dropped. */
    public final void setResult(R result) {
      synchronized (mDone) {
        if (mDone.getCount() > 0) {
          mResult = result;
          mDone.countDown();
        }
      }
    }

    @Override
    public final R await() {
      try {
        mDone.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        setResult(createFailedResult(new Status(INTERRUPTED)));
      }
      return result();
    }

    @Override
    public final R await(long time, TimeUnit units) {
      try {
        if (!mDone.await(time, units)) {
          setResult(createFailedResult(Status.zzall));
        }
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        setResult(createFailedResult(new Status(INTERRUPTED)));
      }
      return result();
    }

    private R result() {
      synchronized (mDone) {
        return mResult;
      }
    }
  }

}
