/*
 * Runs a two-stage connectivity test inside a bound Android service: a ping test against a fixed
 * host, then a timed download whose throughput is read from the device-wide received-byte counter.
 * A client binds, hands a display to the binder and calls startTest. The ping listener's
 * completion starts the download, and the download listener then samples on a Handler until a byte
 * or time limit is reached. DisplayController remembers the latest animation, progress text and
 * results so that a display attached later is brought to the current state. onDestroy cancels both
 * tasks, stops sampling and shows an interruption card if the animation was still running.
 */
package com.google.android.apps.cavalry.network;

import android.content.Intent;
import android.net.TrafficStats;
import android.os.Binder;
import android.os.Handler;
import android.util.Log;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.inject.CavalryService;
import com.google.android.apps.cavalry.util.Analytics;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SpeedTestService extends CavalryService {

  private static final String LOG_TAG = SpeedTestService.class.getSimpleName();

  private static final String PING_TEST_HOST = "www.google.com";
  private static final int PING_TEST_RUNS = 5;
  private static final int PING_RUN_TIMEOUT_MILLIS = 1000;
  private static final int PING_MINIMUM_TOTAL_TIME_MILLIS = 2000;

  private static final String DOWNLOAD_TEST_URL =
      "http://www.gstatic.com/cavalry/speed_test/random_25MiB";
  /**
   * The divisor for byte progress in computePercentageComplete, so sampling ends at 20 MiB
   * received, before the 25 MiB file is fully read.
   */
  static final int DOWNLOAD_TEST_SIZE_BYTES = 20 * 1024 * 1024; // Limit the actual download
  /**
   * Used only in the fallback speed in onComplete, when no sample was ever taken.
   */
  private static final long DOWNLOAD_TEST_FILE_SIZE_BYTES = 25 * 1024 * 1024;
  /**
   * The divisor for time progress: after 5 seconds of sampling, progress reaches 100 whatever the
   * byte count.
   */
  private static final int DOWNLOAD_TEST_TIMEOUT_SECONDS = 5;
  private static final int DOWNLOAD_TEST_REFRESH_TIME_MILLIS = 1000;
  /**
   * Measured against sampling time only (nanosPassed), not time since connect.
   */
  private static final int DOWNLOAD_TEST_MINIMUM_TIME_MILLIS = 5000;

  // Warmup period to allow for TCP slow start etc.
  static final long DOWNLOAD_TEST_WARMUP_MILLIS = 500;

  @Inject
  Analytics mAnalytics;

  private PingTaskListener mPingTaskListener = new PingTaskListener();
  private PingTask mPingTask;
  private DownloadTask mDownloadTask;
  private DownloadTaskListener mDownloadTaskListener;
  /**
   * Read when the ping test completes, so a change made before then by code in this package
   * selects the download source.
   */
  String mDownloadTestUrl = DOWNLOAD_TEST_URL;

  private DisplayController mDisplayController = new DisplayController();

  /**
   * Keeps only the last reported latency; the download listener reads it when it builds the
   * results card.
   */
  private class PingTaskListener implements PingTask.Listener {
    private long mCurrentLatencyMillis;

    @Override
    public void onStart() {
      mDisplayController.showProgressText(getString(R.string.connectivity_progress_ping));
    }

    @Override
    public void onUpdateAvailable(long latencyMillis, String hostName) {
      // Each update overwrites the previous one, so the results use the final value reported.
      mCurrentLatencyMillis = latencyMillis;
      Log.v(LOG_TAG, hostName); // Echo these to adb logcat
    }

    @Override
    public void onError(ExceptionWithMessage aException) {
      Log.e(LOG_TAG, aException.toString());
      mAnalytics.sendEvent(
          Analytics.Category.CONNECTIVITY_TEST, Analytics.Action.ERROR, aException.getMessage());
      // This handler does not start the download; only onComplete does.
      mDisplayController.showResultsCard(
          ConnectivityResultDescriptions.forError(aException.getHumanReadableMessage(), ""));
    }

    @Override
    public void onComplete() {
      Log.d(LOG_TAG, "Ping latency: " + mCurrentLatencyMillis);
      // A fresh listener per run resets its counters, and the field lets onDestroy stop its
      // sampling.
      mDownloadTaskListener = new DownloadTaskListener();
      startDownloadSpeedTest(mDownloadTaskListener, mDownloadTestUrl);
    }
  }

  /**
   * Speed comes from TrafficStats.getTotalRxBytes, which counts every byte the device receives, so
   * other traffic during the test is counted too.
   */
  class DownloadTaskListener implements DownloadTask.UrlDownloadListener {
    private long mCurrentAverageSpeed = 0;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * this listener.
     */
    private final Handler mHandler = new Handler();

    private long nanosPassed = 0, bytesRead = 0;
    private long timeOnConnect;

    @Override
    public void onConnect() {
      // Kept for the fallback speed in onComplete when no sample has been taken.
      timeOnConnect = System.nanoTime();
      mDisplayController.showProgressText(getString(R.string.connectivity_progress_download));

      // Wait until the TCP connection has warmed up before counting
      mHandler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              warmedUp();
            }
          },
          DOWNLOAD_TEST_WARMUP_MILLIS);
    }

    void warmedUp() {
      final long bytesReceivedAtStartOfTest = TrafficStats.getTotalRxBytes();
      final long startTime = System.nanoTime();

      // Runs once immediately, with nanosPassed near zero, then reposts itself every second
      // through this.
      new Runnable() {
        @Override
        public void run() {
          nanosPassed = System.nanoTime() - startTime;
          bytesRead = TrafficStats.getTotalRxBytes() - bytesReceivedAtStartOfTest;
          // Example: 5,000,000 bytes over 2 s gives 5,000,000 × 8 × 10^9 / 2×10^9 = 20,000,000
          // bits per second.
          mCurrentAverageSpeed = convertToBitsPerSecond(bytesRead, nanosPassed);

          int percentageComplete = computePercentageComplete();
          // When the limit is hit, the task is cancelled and onComplete is called directly; no
          // repost is made, so the loop ends.
          if (percentageComplete >= 100) {
            if (mDownloadTask != null) {
              mDownloadTask.cancel(true);
            }
            onComplete();
          } else {
            String downloadSpeedInHumanReadableFormat =
                ConnectivityResultDescriptions.humanReadableBitsPerSecond(
                    mCurrentAverageSpeed, getResources());
            Log.d(
                LOG_TAG,
                new StringBuilder(75 + String.valueOf(downloadSpeedInHumanReadableFormat).length())
                    .append("Current download speed is: ")
                    .append(downloadSpeedInHumanReadableFormat)
                    .append(" per second.\nSpeed test is ")
                    .append(percentageComplete)
                    .append("% complete")
                    .toString());

            mHandler.postDelayed(this, DOWNLOAD_TEST_REFRESH_TIME_MILLIS);
          }
        }
      }.run();
    }

    /**
     * Example: 2.5 s and 4 MiB give time 0.5 and bytes 0.2, so max × 100 = 50. The result can
     * exceed 100.
     */
    private int computePercentageComplete() {
      float timePercentageComplete =
          (float) this.nanosPassed / TimeUnit.SECONDS.toNanos(DOWNLOAD_TEST_TIMEOUT_SECONDS);
      float downloadPercentageComplete = this.bytesRead / (float) DOWNLOAD_TEST_SIZE_BYTES;

      return (int) (Math.max(downloadPercentageComplete, timePercentageComplete) * 100);
    }

    private void stop() {
      // A null token removes every pending post on this Handler: the warmup runnable, the sampling
      // loop and any delayed results card.
      mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reached from the sampling loop at 100% and also as the task's listener callback.
     */
    @Override
    public void onComplete() {
      mAnalytics.sendEvent(Analytics.Category.CONNECTIVITY_TEST, Analytics.Action.SUCCESS, "");
      // Stops sampling before the results post is queued, so that post is not removed.
      stop();

      // Minimum time to show the loading animation.
      long millisUntilAnimationShouldStop =
          Math.max(
              DOWNLOAD_TEST_MINIMUM_TIME_MILLIS - TimeUnit.NANOSECONDS.toMillis(nanosPassed), 0L);
      final long nanosSinceConnect = System.nanoTime() - timeOnConnect;
      // nanosPassed stays 0 only if warmedUp never ran. The fallback then assumes the whole file
      // arrived since connect; for example, 25 MiB in 4 s gives 52,428,800 bits per second.
      final long averageSpeed =
          nanosPassed > 0
              ? mCurrentAverageSpeed
              : convertToBitsPerSecond(DOWNLOAD_TEST_FILE_SIZE_BYTES, nanosSinceConnect);
      mHandler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              mDisplayController.showResultsCard(
                  ConnectivityResultDescriptions.fromResults(
                      mPingTaskListener.mCurrentLatencyMillis, averageSpeed, getResources()));
            }
          },
          millisUntilAnimationShouldStop);
    }

    @Override
    public void onError(ExceptionWithMessage exception) {
      Log.e(LOG_TAG, exception.toString());
      mAnalytics.sendEvent(
          Analytics.Category.CONNECTIVITY_TEST, Analytics.Action.ERROR, exception.getMessage());
      // Stops sampling so no later tick calls onComplete and replaces this error card.
      stop();
      mDisplayController.showResultsCard(
          ConnectivityResultDescriptions.forError(exception.getHumanReadableMessage(), ""));
    }
  }

  /** Must return a subclass of this from {@link SpeedTestService#onBind(Intent)}. */
  public abstract static class SpeedTestServiceBinder extends Binder {

    public abstract void startTest();

    public abstract void setDisplay(
        SpeedTestDisplay display, ConnectivityResultDescriptions results);
  }

  /** Implemented by classes that can display the speed test results. */
  public interface SpeedTestDisplay {

    /** Call when the object that will display the results has been initialized. */
    void readyForFirstTimeStart();

    /** Called to start showing the animation that is displayed while the test runs. */
    void showSpeedTestAnimation();

    /** Shown before showing the results card to update users on what the speed test is doing. */
    void showProgressText(String progressText);

    /** Called to show the display results card. */
    void showResultsCard(ConnectivityResultDescriptions descriptions);
  }

  /**
   * This class handles keeping track of the current display and the current state. The purpose of
   * this class is to ensure that services that are run in the background successfully update their
   * {@link SpeedTestDisplay} to reflect testing in the background.
   */
  private class DisplayController {
    /**
     * A weak reference, so the service does not keep a discarded display alive. It starts empty,
     * so updates made before a display attaches only change the stored state.
     */
    private WeakReference<SpeedTestDisplay> mDisplay = new WeakReference<>(null);

    private boolean mShowingAnimation;
    private String mProgressText;
    /**
     * Stays true until the animation or a results card is first shown.
     */
    private boolean mFirstStart = true;
    private ConnectivityResultDescriptions mResults;

    public void showSpeedTestAnimation() {
      mShowingAnimation = true;
      mFirstStart = false;
      mResults = null;
      SpeedTestDisplay display = mDisplay.get();
      if (display != null) {
        display.showSpeedTestAnimation();
      }
    }

    public void showProgressText(String progressText) {
      mProgressText = progressText;
      SpeedTestDisplay display = mDisplay.get();
      if (display != null) {
        display.showProgressText(progressText);
      }
    }

    public void showResultsCard(ConnectivityResultDescriptions results) {
      mResults = results;
      mFirstStart = false;
      mShowingAnimation = false;
      SpeedTestDisplay display = mDisplay.get();
      if (display != null) {
        display.showResultsCard(results);
      }
    }

    /**
     * Replays stored state to a newly attached display. Before any test, it shows the caller's
     * results or asks for a first start. During a test, it replays the animation and the last
     * progress text. Afterwards, it replays the stored results, and it throws if none of these
     * applies.
     */
    public void setDisplay(SpeedTestDisplay display, ConnectivityResultDescriptions results) {
      mDisplay = new WeakReference<>(display);

      if (display != null) {
        if (mFirstStart) {
          if (results == null) {
            display.readyForFirstTimeStart();
          } else {
            // Goes through showResultsCard so the caller's results are stored and mFirstStart is
            // cleared.
            showResultsCard(results);
          }
        } else {
          if (mShowingAnimation) {
            display.showSpeedTestAnimation();
            display.showProgressText(mProgressText);
          } else if (mResults != null) {
            display.showResultsCard(mResults);
          } else {
            throw new IllegalStateException();
          }
        }
      }
    }
  }

  private final SpeedTestServiceBinder mBinder =
      new SpeedTestServiceBinder() {
        @Override
        public void startTest() {
          Log.i(LOG_TAG, "Starting speed test...");
          startConnectionTest();
        }

        @Override
        public void setDisplay(SpeedTestDisplay display, ConnectivityResultDescriptions results) {
          mDisplayController.setDisplay(display, results);
        }
      };

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    component.inject(this);
  }

  @Override
  public SpeedTestServiceBinder onBind(Intent intent) {
    Log.i(LOG_TAG, "Service bound");
    return mBinder;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Log.i(LOG_TAG, "Service created");
  }

  @Override
  public void onDestroy() {
    // A test still running at destruction ends with an interruption card and analytics event
    // instead of results.
    if (mDisplayController.mShowingAnimation) {
      mAnalytics.sendEvent(Analytics.Category.CONNECTIVITY_TEST, Analytics.Action.INTERRUPTED, "");
      mDisplayController.showResultsCard(
          ConnectivityResultDescriptions.forInterruption(getResources()));
    }
    // Stopping the Handler first keeps any pending sample or results post from running after
    // destruction.
    if (mDownloadTaskListener != null) {
      mDownloadTaskListener.stop();
    }
    if (mPingTask != null) {
      mPingTask.cancel(true);
    }
    if (mDownloadTask != null) {
      mDownloadTask.cancel(true);
    }

    // With a null display nothing is replayed; the reference is only cleared.
    mDisplayController.setDisplay(null, null);
    super.onDestroy();
    Log.i(LOG_TAG, "Service destroyed");
  }

  /** Shows the test animation and starts the ping test. */
  private void startConnectionTest() {
    mDisplayController.showSpeedTestAnimation();
    mPingTask =
        new PingTask(
            PING_TEST_HOST,
            PING_TEST_RUNS,
            PING_RUN_TIMEOUT_MILLIS,
            mPingTaskListener,
            PING_MINIMUM_TOTAL_TIME_MILLIS);
    mPingTask.execute();
  }

  private void startDownloadSpeedTest(DownloadTask.UrlDownloadListener listener, String downloadUrl) {
    mDownloadTask = new DownloadTask(downloadUrl, listener);
    mDownloadTask.execute();
  }

  /**
   * Clamping nanos to at least 1 avoids division by zero. bytes × 8 × 10^9 stays within a long
   * only up to about 1.15 × 10^9 bytes.
   */
  private static long convertToBitsPerSecond(long bytes, long nanos) {
    nanos = Math.max(nanos, 1);
    return ((bytes * 8 * TimeUnit.SECONDS.toNanos(1)) / nanos);
  }
}
