package com.google.android.apps.cavalry.network;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;
import com.google.common.math.Stats;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Measures latency to a host by timing TCP connections to it.
 */
public class PingTask extends AsyncTask<Void, Long, ExceptionWithMessage> {
  private static final int PORT = 80;

  public interface Listener {
    void onStart();
    void onUpdateAvailable(long averageLatency, String resultToDisplay);
    void onComplete();
    void onError(ExceptionWithMessage exception);
  }

  /**
   * Connect times are scaled by 0.9.
   */
  private static final double TCP_TO_ICMP_LATENCY_MULTIPLIER = 0.9;

  @Inject
  Provider<Socket> socketProvider;

  private final String mHost;
  private final int mRuns;
  private final int mTimeoutMillis;
  private final Listener mListener;
  private List<Long> mPingRuntimes = new ArrayList<>();
  private final int mMinMillis;

  /**
   * Create an {@link AsyncTask} which measures latency to a host.
   *
   * @param host The hostname of the server to be measured.
   * @param runs The number of times a successful contact should be established to the server.
   * @param timeoutMillis The time in milliseconds to wait for contact before aborting the probe.
   * @param listener Notifies the listener when the task starts, when intermediate pings
   * make progress, when it finishes correctly and when it fails with an error.
   * @param minMillis The minimum time the test has to run, in case the host is very responsive.
   * This may result in more than "run" ping measurements.
   */
  public PingTask(final String host, int runs, int timeoutMillis,
      Listener listener, int minMillis) {
    this.mHost = host;
    this.mRuns = runs;
    this.mTimeoutMillis = timeoutMillis;
    this.mListener = listener;
    this.mMinMillis = minMillis;
    // The socket provider must be injected before execute(), because every probe draws a socket
    // from it.
    CavalryApplication.getComponent().inject(this);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    mListener.onStart();
  }

  @Override
  protected ExceptionWithMessage doInBackground(Void... params) {
    ExceptionWithMessage result;
    try {
      InetSocketAddress address = new InetSocketAddress(mHost, PORT);
      final long minNanos = TimeUnit.MILLISECONDS.toNanos(mMinMillis);
      final long startNanos = System.nanoTime();
      // Runs at least mRuns probes and keeps going until mMinMillis has passed. Example: 3 runs, a
      // 2000 ms minimum and 50 ms connects give about 40 probes.
      for (int i = 0; (i < mRuns || ((System.nanoTime() - startNanos) < minNanos)); i++) {
        Socket socket = socketProvider.get();
        final long connectStartNanos = System.nanoTime();
        // A timeout or refused connection throws and ends the whole task with a single error, and
        // onComplete is not called.
        socket.connect(address, mTimeoutMillis);
        final long nanosElapsed = System.nanoTime() - connectStartNanos;
        // Milliseconds are truncated before scaling: 57.9 ms becomes 57, then 51.
        publishProgress((long) (TCP_TO_ICMP_LATENCY_MULTIPLIER *
            TimeUnit.NANOSECONDS.toMillis(nanosElapsed)));
        socket.close();
      }
      result = null;
    } catch (MalformedURLException e) {
      Context context = CavalryApplication.getAppContext();
      result = new ExceptionWithMessage(
          context.getString(R.string.connectivity_test_internal_error), e);
    } catch (IOException e) {
      Context context = CavalryApplication.getAppContext();
      result = new ExceptionWithMessage(
          context.getString(R.string.connectivity_test_connection_failed), e);
    }
    return result;
  }

  @Override
  protected void onPostExecute(@Nullable ExceptionWithMessage exception) {
    super.onPostExecute(exception);
    if (exception == null) {
      // Sends the final average once more before completion.
      updatePingResults();
      mListener.onComplete();
    } else {
      mListener.onError(exception);
    }
  }

  @Override
  protected void onProgressUpdate(Long... values) {
    super.onProgressUpdate(values);
    // Runs on the UI thread, so the list is only touched there.
    mPingRuntimes.add(values[0]);
    updatePingResults();
  }

  private void updatePingResults() {
    String output;
    long averagePingProbeLatency = getAverageLatency();
    // Shows "over" only when the mean exactly equals the timeout.
    if (averagePingProbeLatency == mTimeoutMillis) {
      output = "Ping latency: over " + mTimeoutMillis + " ms";
    } else {
      output = "Ping latency: " + averagePingProbeLatency + " ms";
    }
    mListener.onUpdateAvailable(averagePingProbeLatency, output);
  }

  long getAverageLatency() {

    // Returns 0 before any sample. The mean is truncated to whole milliseconds.
    return mPingRuntimes.isEmpty() ? 0 : (long) Stats.meanOf(mPingRuntimes);
  }
}
