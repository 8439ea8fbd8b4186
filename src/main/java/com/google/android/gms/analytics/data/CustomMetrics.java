/*
 * Holds custom metric values as doubles keyed by integer index. setMetric stores them, mergeTo
 * copies every entry into the target and replaces values at indexes both share, and toString
 * renders each under a "metric" prefix.
 */
package com.google.android.gms.analytics.data;

import com.google.android.gms.measurement.MeasurementData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CustomMetrics extends MeasurementData<CustomMetrics>
{
  private Map<Integer, Double> metrics = new HashMap(4);
  
  /**
   * An index that was never set reads as 0.
   */
  public double getMetric(int index)
  {
    Double metric = (Double)this.metrics.get(Integer.valueOf(index));
    return metric == null ? 0 : metric.doubleValue();
  }
  
  public Map<Integer, Double> getMetricsSet()
  {
    return Collections.unmodifiableMap(this.metrics);
  }
  
  public void mergeTo(CustomMetrics data)
  {
    data.metrics.putAll(this.metrics);
  }
  
  public void setMetric(int index, double value)
  {
    // Setting an index again replaces its earlier value.
    this.metrics.put(Integer.valueOf(index), Double.valueOf(value));
  }
  
  public String toString()
  {
    HashMap map = new HashMap();
    Iterator iterator = this.metrics.entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      // Index 2 with value 1.5 is rendered as key "metric2" mapped to 1.5.
      map.put("metric" + entry.getKey(), entry.getValue());
    }
    return toStringHelper(map);
  }
}
