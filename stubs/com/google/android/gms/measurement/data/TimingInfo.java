// Stand-in for the library's TimingInfo (not in the tree): the timing part of a hit.
package com.google.android.gms.measurement.data;

import com.google.android.gms.measurement.MeasurementData;

import java.util.concurrent.TimeUnit;

public final class TimingInfo extends MeasurementData<TimingInfo> {
  public void setCategory(String category) {
    set("utc", category);
  }

  /** Sent in milliseconds. */
  public void setTime(long duration, TimeUnit unit) {
    set("utt", Long.toString(unit.toMillis(duration)));
  }

  public void setVariableName(String variableName) {
    set("utv", variableName);
  }

  public void setLabel(String label) {
    set("utl", label);
  }
}
