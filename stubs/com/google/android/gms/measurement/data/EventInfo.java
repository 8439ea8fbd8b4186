// Stand-in for the library's EventInfo (not in the tree): the event part of a hit.
package com.google.android.gms.measurement.data;

import com.google.android.gms.measurement.MeasurementData;

public final class EventInfo extends MeasurementData<EventInfo> {
  public void setCategory(String category) {
    set("ec", category);
  }

  public void setAction(String action) {
    set("ea", action);
  }

  public void setLabel(String label) {
    set("el", label);
  }

  public void setValue(long value) {
    set("ev", Long.toString(value));
  }
}
