// Stand-in for the library's MeasurementData (not in the tree): one typed part of a measurement.
// Its values are hit parameters by name, which the analytics transport sends.
package com.google.android.gms.measurement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public abstract class MeasurementData<T extends MeasurementData<T>> {
  private final Map<String, String> params = new HashMap<>();

  /** Copies this data's values into data; values under the same name are replaced. */
  public void mergeTo(T data) {
    ((MeasurementData<?>) data).params.putAll(params);
  }

  public void set(String name, String value) {
    params.put(name, value);
  }

  protected String get(String name) {
    return params.get(name);
  }

  public Map<String, String> getParams() {
    return Collections.unmodifiableMap(params);
  }

  /** Formats the map sorted by key, e.g. "{dimension1=a, dimension2=b}". */
  public static String toStringHelper(Map map) {
    return new TreeMap<Object, Object>(map).toString();
  }
}
