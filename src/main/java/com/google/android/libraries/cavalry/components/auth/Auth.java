/*
 * Reports fingerprint authentication facts as two boolean facets: whether fingerprint hardware is
 * detected and whether any fingerprints are enrolled. Both refreshers first ask the androidVersion
 * check, which passes on API 23 (M) and above, and below that they return null instead of false,
 * keeping "unknown" apart from "no". The check sits in a reassignable field, and refreshers read
 * whichever implementation is assigned at refresh time.
 */
package com.google.android.libraries.cavalry.components.auth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.components.Component;
import com.google.android.libraries.cavalry.ext.ComponentId;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.BooleanFacet;
import com.google.android.libraries.cavalry.facets.FacetRefresher;

/** A {@link Component} which stores information about authorization/authentication facets. */
public class Auth extends Component {

  /**
   * Puts the SDK check behind an interface so another implementation can be assigned to
   * androidVersion without touching the refreshers.
   */
  interface AndroidVersion {
    boolean isVersionOk();
  }

  AndroidVersion androidVersion =
      new AndroidVersion() {
        @Override
        public boolean isVersionOk() {
          return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        }
      };

  public Auth() {
    super(ComponentId.AUTH, R.string.cav_auth);

    addFacet(
        new BooleanFacet(
            FacetId.AUTH_FINGERPRINT_HARDWARE_PRESENT,
            R.string.cav_auth_fingerprint_hardware_present,
            new FacetRefresher<Boolean>() {
              @Override
              public Boolean refresh(Context ctx) {
                Boolean isHardwarePresent;
                // The field is read on each refresh, not at construction, so a replaced check
                // takes effect immediately.
                if (androidVersion.isVersionOk()) {
                  FingerprintManager am =
                      (FingerprintManager) ctx.getSystemService(Context.FINGERPRINT_SERVICE);
                  // getSystemService can yield null when the device offers no fingerprint service;
                  // that case reports false, not null.
                  isHardwarePresent = am != null && am.isHardwareDetected();
                } else {
                  // FingerprintManager only exists from M, so older releases report null, meaning
                  // the answer is unknown.
                  isHardwarePresent = null;
                }
                return isHardwarePresent;
              }
            }));
    addFacet(
        new BooleanFacet(
            FacetId.AUTH_FINGERPRINTS_ENROLLED,
            R.string.cav_auth_fingerprints_enrolled,
            new FacetRefresher<Boolean>() {
              @Override
              public Boolean refresh(Context ctx) {
                Boolean fingerprintsEnrolled;
                if (androidVersion.isVersionOk()) {
                  FingerprintManager am =
                      (FingerprintManager) ctx.getSystemService(Context.FINGERPRINT_SERVICE);
                  // As with hardware detection, a missing service reports false rather than null.
                  fingerprintsEnrolled = am != null && am.hasEnrolledFingerprints();
                } else {
                  fingerprintsEnrolled = null;
                }
                return fingerprintsEnrolled;
              }
            }));
  }
}
