// Stand-in for the library's Measurement (not in the tree): one hit being built, holding at most
// one MeasurementData of each class. submit() hands it to its environment.
package com.google.android.gms.measurement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Measurement {
  private final MeasurementEnvironment<?> environment;
  private final Map<Class<?>, MeasurementData> datas = new LinkedHashMap<>();
  private long timestamp;

  Measurement(MeasurementEnvironment<?> environment) {
    this.environment = environment;
  }

  /** Returns the data of the given class, adding an empty one first if there is none. */
  @SuppressWarnings("unchecked")
  public <T extends MeasurementData> T ensure(Class<T> type) {
    T data = (T) datas.get(type);
    if (data == null) {
      try {
        data = type.newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("Cannot create " + type, e);
      }
      datas.put(type, data);
    }
    return data;
  }

  /** Merges the values of data into this measurement's data of the same class. */
  @SuppressWarnings("unchecked")
  public void add(MeasurementData data) {
    data.mergeTo(ensure(data.getClass()));
  }

  public Measurement copy() {
    Measurement copy = new Measurement(environment);
    for (MeasurementData data : datas.values()) {
      copy.add(data);
    }
    copy.timestamp = timestamp;
    return copy;
  }

  public void submit() {
    environment.submit(this);
  }

  public List<MeasurementData> getAll() {
    return new ArrayList<>(datas.values());
  }

  public long getTimestamp() {
    return timestamp;
  }

  void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
