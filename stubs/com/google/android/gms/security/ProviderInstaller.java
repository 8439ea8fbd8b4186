// Stand-in for the Play Services class of the same name: makes sure secure connections can use
// TLS 1.2.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;

/** Checks that the platform's security provider offers TLS 1.2. */
public final class ProviderInstaller {

  private ProviderInstaller() {}

  /**
   * Returns normally when the default SSL context supports TLS 1.2.
   *
   * @throws GooglePlayServicesNotAvailableException when it does not
   */
  public static void installIfNeeded(Context context)
      throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
    try {
      String[] protocols = SSLContext.getDefault().getSupportedSSLParameters().getProtocols();
      if (Arrays.asList(protocols).contains("TLSv1.2")) {
        return;
      }
    } catch (NoSuchAlgorithmException e) {
      // No default SSL context: TLS is not usable at all.
    }
    throw new GooglePlayServicesNotAvailableException(ConnectionResult.API_UNAVAILABLE);
  }
}
