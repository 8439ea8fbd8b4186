// Stand-in for the Play Services class of the same name: an auth failure the user can fix.
package com.google.android.gms.auth;

import android.content.Intent;

/** An auth failure that comes with an Intent the user can act on to fix it. */
public class UserRecoverableAuthException extends GoogleAuthException {
  private final Intent mIntent;

  public UserRecoverableAuthException(String message, Intent intent) {
    super(message);
    mIntent = intent;
  }

  /** Returns the Intent that lets the user fix the failure. */
  public Intent getIntent() {
    return mIntent;
  }
}
