// Stand-in for the library's MeasurementTransport (not in the tree): where an environment sends its
// submitted measurements.
package com.google.android.gms.measurement;

import android.net.Uri;

public interface MeasurementTransport {
  Uri serviceUri();

  void transmit(Measurement measurement);
}
