/*
 * Holds custom dimension strings keyed by integer index in a map that setDimension fills and
 * getDimension reads. mergeTo copies every entry into another instance, replacing its values at
 * any index both share.
 */
package com.google.android.gms.analytics.data;

import com.google.android.gms.measurement.MeasurementData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CustomDimensions extends MeasurementData<CustomDimensions>
{
  private Map<Integer, String> dimensions = new HashMap(4);
  
  public String getDimension(int index)
  {
    // Returns null for an index that was never set.
    return (String)this.dimensions.get(Integer.valueOf(index));
  }
  
  public Map<Integer, String> getDimensionsSet()
  {
    // Callers get a read-only view, so changes must go through setDimension.
    return Collections.unmodifiableMap(this.dimensions);
  }
  
  public void mergeTo(CustomDimensions data)
  {
    data.dimensions.putAll(this.dimensions);
  }
  
  public void setDimension(int index, String value)
  {
    this.dimensions.put(Integer.valueOf(index), value);
  }
  
  public String toString()
  {
    HashMap map = new HashMap();
    Iterator iterator = this.dimensions.entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      // Index 3 is rendered under the key "dimension3".
      map.put("dimension" + entry.getKey(), entry.getValue());
    }
    return toStringHelper(map);
  }
}
