// Stand-in for the Play Services exception thrown when the services host cannot serve a request.
package com.google.android.gms.common;

/** Thrown when the services host is missing or unusable; the error code says why. */
public final class GooglePlayServicesNotAvailableException extends Exception {

  public final int errorCode;

  public GooglePlayServicesNotAvailableException(int errorCode) {
    this.errorCode = errorCode;
  }
}
