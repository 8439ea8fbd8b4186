// Stand-in for the Play Services exception thrown when the user can repair the services host.
package com.google.android.gms.common;

import android.content.Intent;

/** Thrown when the services host needs a user action; getIntent() starts that action. */
public class GooglePlayServicesRepairableException extends Exception {

  private final int mConnectionStatusCode;
  private final Intent mIntent;

  public GooglePlayServicesRepairableException(
      int connectionStatusCode, String msg, Intent intent) {
    super(msg);
    mConnectionStatusCode = connectionStatusCode;
    mIntent = intent;
  }

  public int getConnectionStatusCode() {
    return mConnectionStatusCode;
  }

  public Intent getIntent() {
    return mIntent == null ? null : new Intent(mIntent);
  }
}
