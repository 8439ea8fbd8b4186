// Stand-in for the Play Services ResultCallback: receives the Result of a PendingResult.
package com.google.android.gms.common.api;

/** Receives the Result of an API call. */
public interface ResultCallback<R extends Result> {
  void onResult(R result);
}
