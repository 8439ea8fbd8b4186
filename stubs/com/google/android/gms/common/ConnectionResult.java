// Stand-in for the Play Services connection result: the outcome of connecting a GoogleApiClient.
package com.google.android.gms.common;

/** The outcome of a connection attempt: SUCCESS or an error code. */
public final class ConnectionResult {

  public static final int SUCCESS = 0;
  public static final int INTERNAL_ERROR = 8;
  public static final int INTERRUPTED = 14;
  public static final int TIMEOUT = 15;
  public static final int API_UNAVAILABLE = 16;

  private final int mErrorCode;

  public ConnectionResult(int errorCode) {
    mErrorCode = errorCode;
  }

  public boolean isSuccess() {
    return mErrorCode == SUCCESS;
  }

  public int getErrorCode() {
    return mErrorCode;
  }

  @Override
  public String toString() {
    return "ConnectionResult{statusCode=" + mErrorCode + "}";
  }
}
