/*
 * Refreshes a shared DeviceState on one background thread every five seconds and notifies each
 * registered listener after each refresh. start schedules the periodic task once, stop shuts the
 * pool down, and requestUpdate queues one extra refresh followed by a callback to a single caller.
 * Listeners sit in a copy-on-write set, so the refresh thread can iterate it while other threads
 * add or remove entries.
 */
package com.google.android.apps.cavalry.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.libraries.cavalry.components.DeviceState;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DeviceStatePoller {

  private static final String LOG_TAG = DeviceStatePoller.class.getSimpleName();
  private static final boolean LOCAL_LOGD = true;
  private static final int POLL_INTERVAL_SECONDS = 5;
  private final DeviceState mDeviceState;
  private Context mCtx;
  /**
   * Iteration works on a snapshot, so registering or unregistering during a refresh does not
   * disturb the loop; a listener added twice is held once.
   */
  private Set<DeviceStateListener> mListeners = new CopyOnWriteArraySet<>();
  private ScheduledThreadPoolExecutor mThreadPool;
  /**
   * Keeps a second start call from scheduling a second periodic task.
   */
  private boolean started;
  private final Runnable mUpdateRunnable = new Runnable() {

    @Override
    public void run() {
      if (LOCAL_LOGD) {
        Log.d(LOG_TAG, "Refreshing...");
      }
      // The refresh completes before any listener is called, so listeners read values from this
      // pass.
      mDeviceState.refresh(mCtx);
      for (DeviceStateListener listener : mListeners) {
        if (LOCAL_LOGD) {
          Log.d(LOG_TAG, "Notifying DeviceStateListener: " + listener.getClass().getSimpleName());
        }
        listener.deviceStateUpdated();
      }
    }
  };

  DeviceStatePoller(Context ctx, DeviceState deviceState) {
    mCtx = ctx;
    mDeviceState = deviceState;
    // A single thread runs periodic refreshes and requestUpdate tasks one after another, never at
    // the same time.
    mThreadPool = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool(1);
  }

  void start() {
    if (!started) {
      if (LOCAL_LOGD) {
        Log.d(LOG_TAG, "Starting update thread");
      }
      // Initial delay 0: the first refresh runs at once, then one every POLL_INTERVAL_SECONDS.
      mThreadPool.scheduleAtFixedRate(
          mUpdateRunnable, 0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS);
      started = true;
    }
  }

  void stop() {
    if (LOCAL_LOGD) {
      Log.d(LOG_TAG, "Stopping update thread");
    }
    // Cancels the periodic task and interrupts a refresh in progress; this pool accepts no new
    // tasks afterwards.
    mThreadPool.shutdownNow();
    started = false;
  }

  synchronized void registerListener(@NonNull DeviceStateListener listener) {
    if (LOCAL_LOGD) {
      Log.d(LOG_TAG, "Registering listener: " + listener.getClass().getSimpleName());
    }
    mListeners.add(listener);
  }

  synchronized void unregisterListener(@NonNull DeviceStateListener listener) {
    if (LOCAL_LOGD) {
      Log.d(LOG_TAG, "Unregistering listener: " + listener.getClass().getSimpleName());
    }
    mListeners.remove(listener);
  }

  /** Remove all listeners */
  synchronized void removeAllListeners() {
    mListeners.clear();
  }

  void requestUpdate(final DeviceStateListener listener) {
    mThreadPool.schedule(
        new Runnable() {

          @Override
          public void run() {
            // Runs the full refresh-and-notify pass, so a caller that is also registered is
            // notified twice; a null listener gets only the shared pass.
            mUpdateRunnable.run();
            if (listener != null) {
              listener.deviceStateUpdated();
            }
          }
        },
        0,
        TimeUnit.SECONDS);
  }
}
