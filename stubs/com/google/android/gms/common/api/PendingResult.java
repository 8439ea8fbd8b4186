// Stand-in for the Play Services PendingResult: the Result of an API call, once it is set.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/** The Result of an API call that may still be running. */
public interface PendingResult<R extends Result> {

  /** Blocks until the Result is set. */
  R await();

  /** Blocks until the Result is set or the time runs out (then a failed Result). */
  R await(long time, TimeUnit units);
}
