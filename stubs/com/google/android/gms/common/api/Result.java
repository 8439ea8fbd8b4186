// Stand-in for the Play Services Result: what an API call answers.
package com.google.android.gms.common.api;

/** The answer of an API call, with its Status. */
public interface Result {
  Status getStatus();
}
