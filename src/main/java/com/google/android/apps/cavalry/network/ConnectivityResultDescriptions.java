/*
 * Turns a measured ping latency and download speed into ratings and display strings. fromResults
 * rates each measurement against the ConnectivityResult thresholds and takes the worse of the two
 * ratings for the title. It picks description strings by indexing resource arrays with each
 * rating's position, so those arrays must be ordered by positions 0 to 4. forError and
 * forInterruption instead set only the title and download description and mark both ratings ERROR.
 * A private builder collects the fields, and the private constructor copies them into public final
 * fields.
 */
package com.google.android.apps.cavalry.network;

import android.content.res.Resources;

import com.google.android.apps.cavalry.R;

import java.io.Serializable;

/**
 * Holds the connectivity test summary described in various forms, each to be used
 * appropriately by the user interface.
 */
public class ConnectivityResultDescriptions implements Serializable {

  /**
   * Used as the step between successive units in humanReadableBitsPerSecond. For example, 1500
   * bits/s becomes 1.5 of the first unit.
   */
  private static final int BITS_IN_KIBIBIT = 1000;

  public final String title;
  public final String downloadDescription;
  public final String pingDescription;
  public final String downloadSpeedDescription;
  public final String pingLatencyDescription;
  public final ConnectivityResult pingResult;
  public final ConnectivityResult downloadResult;

  private ConnectivityResultDescriptions(ConnectivityResultDescriptionsBuilder builder) {
    this.title = builder.mTitle;
    this.downloadDescription = builder.mDownloadDescription;
    this.pingDescription = builder.mPingDescription;
    this.downloadSpeedDescription = builder.mDownloadSpeedDescription;
    this.pingLatencyDescription = builder.mPingLatencyDescription;
    this.pingResult = builder.mPingResult;
    this.downloadResult = builder.mDownloadResult;
  }

  /**
   * Example: a ping of 120 ms fails GREAT (50) and GOOD (100) and lands at AVERAGE, position 2. A
   * download of 4,000,000 bits/s fails GREAT (5,000,000) and lands at GOOD, position 1. The title
   * index is then max(2, 1) = 2.
   */
  public static ConnectivityResultDescriptions fromResults(
      long pingLatencyMilliseconds, long downloadSpeedBitsPerSecond, Resources resources) {

    ConnectivityResultDescriptionsBuilder builder =
        new ConnectivityResultDescriptionsBuilder()
            .pingResult(getConnectivityResultForPing(pingLatencyMilliseconds))
            .downloadResult(getConnectivityResultForDownload(downloadSpeedBitsPerSecond));

    String[] titlesArray = resources.getStringArray(R.array.connectivity_results_titles);
    String[] pingArray = resources.getStringArray(R.array.connectivity_results_ping);
    String[] downloadArray = resources.getStringArray(R.array.connectivity_results_speed);

    // The result is the lower rating out of the ping and download speeds.
    // The highest index is the lowest rating, and therefore the condition that applies.
    int resultIndex = Math.max(builder.mPingResult.mPosition,
        builder.mDownloadResult.mPosition);

    // The two ratings are looked up again here; the results equal those already stored in the
    // builder.
    builder.title(titlesArray[resultIndex])
        .downloadDescription(downloadArray[getConnectivityResultForDownload(
            downloadSpeedBitsPerSecond).mPosition])
        .pingDescription(pingArray[getConnectivityResultForPing(
            pingLatencyMilliseconds).mPosition])
        .pingLatency(
            pingLatencyMilliseconds + " " + resources.getString(R.string.milliseconds_abbreviated))
        .downloadSpeed(humanReadableBitsPerSecond(downloadSpeedBitsPerSecond, resources));

    return builder.build();
  }

  /**
   * Ping description, latency and speed strings stay null in an error result.
   */
  public static ConnectivityResultDescriptions forError(String errorTitle,
      String errorDescription) {

    return new ConnectivityResultDescriptionsBuilder()
        .title(errorTitle)
        .downloadDescription(errorDescription)
        .pingResult(ConnectivityResult.ERROR)
        .downloadResult(ConnectivityResult.ERROR)
        .build();
  }

  public static ConnectivityResultDescriptions forInterruption(Resources resources) {
    return forError(
        resources.getString(R.string.connectivity_test_interrupted_title),
        resources.getString(R.string.connectivity_test_interrupted_description));
  }

  /**
   * Ratings are checked in declaration order, so the first threshold the latency fits wins.
   * VERY_POOR allows Long.MAX_VALUE, so any long matches by then and the throw is not reached.
   */
  private static ConnectivityResult getConnectivityResultForPing(long milliseconds) {
    for (ConnectivityResult result : ConnectivityResult.values()) {
      if (milliseconds <= result.mMaximumPingLatency) {
        return result;
      }
    }
    throw new IllegalStateException(
        "Could not convert ping latency " + milliseconds + " to description.");
  }

  /**
   * Ratings are checked in declaration order, so the fastest threshold met wins. VERY_POOR needs
   * only 0, so any non-negative speed matches there. A negative speed also fails ERROR's 0 and
   * throws.
   */
  private static ConnectivityResult getConnectivityResultForDownload(long bitsPerSecond) {
    for (ConnectivityResult result : ConnectivityResult.values()) {
      if (bitsPerSecond >= result.mMinimumDownloadSpeed) {
        return result;
      }
    }
    throw new IllegalStateException(
        "Could not convert download speed " + bitsPerSecond + " to description.");
  }

  /**
   * Below 1000 the raw count is printed with the bits-per-second label. Otherwise the unit index
   * is the floor of log base 1000. Example: 2,500,000 gives log ratio 2.13, so index 2, unit
   * units[1], value 2.5, shown as "2.5 " plus units[1].
   */
  public static String humanReadableBitsPerSecond(long speed, Resources resources) {
    long bitAmount = speed;
    String result;

    if (bitAmount < BITS_IN_KIBIBIT) {
      result = String.format(
          "%d %s", bitAmount, resources.getString(R.string.bits_per_second_abbreviated));
    } else {
      int unitValue = (int) (Math.log(bitAmount) / Math.log(BITS_IN_KIBIBIT));

      String[] units = resources.getStringArray(R.array.bits_per_second_abbreviations);

      // When the speed needs more units than the array holds, the text is capped as 999 of the
      // largest unit with a plus sign. An index equal to the array length still uses the last unit
      // normally.
      if (unitValue > units.length) {
        String truncatedUnit = units[units.length - 1];
        result = String.format("999 %s+", truncatedUnit);
      } else {
        String unit = units[unitValue - 1];
        double value = bitAmount / Math.pow(BITS_IN_KIBIBIT, unitValue);

        result = String.format("%.1f %s", value, unit);
      }
    }

    return result;
  }

  /**
   * Rating of a connection, with the ping latency and download speed thresholds for each rating.
   * ERROR marks a test that could not be completed.
   */
  public enum ConnectivityResult {
    /**
     * Each rating holds a resource-array index, a maximum ping in milliseconds and a minimum
     * download speed in bits per second.
     */
    GREAT(0, 50, 5000000),
    GOOD(1, 100, 3000000),
    AVERAGE(2, 200, 1500000),
    POOR(3, 400, 500000),
    VERY_POOR(4, Long.MAX_VALUE, 0),
    /**
     * The rating lookups never return ERROR, because VERY_POOR matches first for ping and
     * non-negative speeds. ERROR enters only through forError, so fromResults never indexes an
     * array with -1.
     */
    ERROR(-1, 0, 0);

    private final int mPosition;
    private final long mMaximumPingLatency;
    private final long mMinimumDownloadSpeed;

    ConnectivityResult(int position, long maximumPingLatency,
        long minimumDownloadSpeed) {
      this.mPosition = position;
      this.mMaximumPingLatency = maximumPingLatency;
      this.mMinimumDownloadSpeed = minimumDownloadSpeed;
    }
  }

  /**
   * Fields left unset stay null in the built object.
   */
  private static class ConnectivityResultDescriptionsBuilder {
    private ConnectivityResult mPingResult;
    private ConnectivityResult mDownloadResult;

    private String mTitle;
    private String mDownloadDescription;
    private String mPingDescription;
    private String mDownloadSpeedDescription;
    private String mPingLatencyDescription;

    private ConnectivityResultDescriptionsBuilder title(String title) {
      mTitle = title;
      return this;
    }

    private ConnectivityResultDescriptionsBuilder downloadDescription(String text) {
      mDownloadDescription = text;
      return this;
    }

    private ConnectivityResultDescriptionsBuilder pingDescription(String text) {
      mPingDescription = text;
      return this;
    }

    private ConnectivityResultDescriptionsBuilder downloadSpeed(String speed) {
      mDownloadSpeedDescription = speed;
      return this;
    }

    private ConnectivityResultDescriptionsBuilder pingLatency(String latency) {
      mPingLatencyDescription = latency;
      return this;
    }

    private ConnectivityResultDescriptionsBuilder pingResult(ConnectivityResult result) {
      mPingResult = result;
      return this;
    }

    private ConnectivityResultDescriptionsBuilder downloadResult(ConnectivityResult result) {
      mDownloadResult = result;
      return this;
    }

    private ConnectivityResultDescriptions build() {
      return new ConnectivityResultDescriptions(this);
    }
  }
}
