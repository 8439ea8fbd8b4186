// Stand-in for the library's MeasurementService (not in the tree): runs measurement work in order
// on one background worker thread.
package com.google.android.gms.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MeasurementService {
  private static volatile Thread workerThread;

  private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "measurement-worker");
    thread.setDaemon(true);
    workerThread = thread;
    return thread;
  });

  /** Throws IllegalStateException unless called on the worker thread. */
  public static void checkOnWorkerThread() {
    if (Thread.currentThread() != workerThread) {
      throw new IllegalStateException("Call expected from worker thread");
    }
  }

  public void runOnWorkerThread(Runnable runnable) {
    executor.execute(runnable);
  }

  public <V> Future<V> callOnWorkerThread(Callable<V> callable) {
    return executor.submit(callable);
  }
}
