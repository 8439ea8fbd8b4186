/*
 * Keeps a standalone copy of a data event: the constructor reads the type once and stores the
 * frozen form of the data item, so afterwards it no longer reads from its source event.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;

public class DataEventEntity
  implements DataEvent
{
  private DataItem dataItem;
  private int type;
  
  public DataEventEntity(DataEvent event)
  {
    this.type = event.getType();
    this.dataItem = event.getDataItem().freeze();
  }
  
  @Override
  public Object freeze()
  {
    return snapshot();
  }
  
  @Override
  public DataItem getDataItem()
  {
    return this.dataItem;
  }
  
  @Override
  public int getType()
  {
    return this.type;
  }
  
  /**
   * Always true, because the values sit in this object's own fields.
   */
  @Override
  public boolean isDataValid()
  {
    return true;
  }
  
  /**
   * The object is already a snapshot, so it returns itself instead of copying.
   */
  public DataEvent snapshot()
  {
    return this;
  }
  
  @Override
  public String toString()
  {
    String defaultLabel = "unknown";
    String typeLabel = defaultLabel;
    if (getType() == 1) {
      typeLabel = "changed";
    }
    if (getType() == 2) {
      typeLabel = "deleted";
    }
    return "DataEventEntity{ type=" + typeLabel + ", dataitem=" + getDataItem() + " }";
  }
}
