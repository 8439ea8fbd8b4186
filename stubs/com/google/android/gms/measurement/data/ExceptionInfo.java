// Stand-in for the library's ExceptionInfo (not in the tree): the exception part of a hit.
package com.google.android.gms.measurement.data;

import com.google.android.gms.measurement.MeasurementData;

public final class ExceptionInfo extends MeasurementData<ExceptionInfo> {
  public void setDescription(String description) {
    set("exd", description);
  }

  public void setFatal(boolean fatal) {
    set("exf", fatal ? "1" : "0");
  }
}
