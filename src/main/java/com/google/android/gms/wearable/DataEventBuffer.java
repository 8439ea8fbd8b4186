/*
 * Wraps a DataHolder as a Result, fixing its Status from the holder's status code at construction.
 * Entries come out as DataEvent objects: zzv forwards to getEvent, which builds a new zzy over the
 * shared holder for the given row and column on each call.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.zze;
import com.google.android.gms.wearable.internal.zzy;

public class DataEventBuffer extends zze implements Result {
    private final Status status;

    public DataEventBuffer(final DataHolder holder) {
        super(holder);
        status = new Status(holder.getStatusCode());
    }

    protected DataEvent getEvent(final int row, final int column) {
        return new zzy(mDataHolder, row, column);
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Hands the fixed string "path" to the zze base class.
     */
    protected String zznA() {
        return "path";
    }

    protected Object zzv(final int i, final int i2) {
        return getEvent(i, i2);
    }
}
