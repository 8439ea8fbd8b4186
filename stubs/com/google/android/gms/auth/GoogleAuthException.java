// Stand-in for the Play Services class of the same name: the failure of an account token request.
package com.google.android.gms.auth;

/** Thrown when no token can be had for an account. */
public class GoogleAuthException extends Exception {

  public GoogleAuthException(String message) {
    super(message);
  }
}
