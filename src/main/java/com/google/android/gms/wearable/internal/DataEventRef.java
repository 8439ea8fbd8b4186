/*
 * Reads a data event out of a DataHolder: getType asks the inherited getInteger for the event_type
 * field, and getDataItem builds a new zzae from the holder, the inherited zzalZ and
 * dataItemRowCount each time it is called. snapshot, which freeze also uses, copies the event into
 * a DataEventEntity so that its values are kept apart from the holder.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;

public final class DataEventRef
  extends com.google.android.gms.common.data.zzc
  implements DataEvent
{
  // passed on to the data item reference built over the same holder row
  private final int dataItemRowCount;
  
  public DataEventRef(DataHolder holder, int i, int dataItemRowCount)
  {
    super(holder, i);
    this.dataItemRowCount = dataItemRowCount;
  }
  
  @Override
  public Object freeze()
  {
    return snapshot();
  }
  
  @Override
  public DataItem getDataItem()
  {
    return new zzae(this.mDataHolder, this.zzalZ, this.dataItemRowCount);
  }
  
  @Override
  public int getType()
  {
    return getInteger("event_type");
  }
  
  @Override
  public String toString()
  {
    String defaultLabel = "unknown";
    String typeLabel = defaultLabel;
    // Type codes other than 1 and 2 print as unknown.
    if (getType() == 1) {
      typeLabel = "changed";
    }
    if (getType() == 2) {
      typeLabel = "deleted";
    }
    return "DataEventRef{ type=" + typeLabel + ", dataitem=" + getDataItem() + " }";
  }
  
  public DataEvent snapshot()
  {
    return new DataEventEntity(this);
  }
}
