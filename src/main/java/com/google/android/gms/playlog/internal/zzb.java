/*
 * Keeps a bounded first-in, first-out buffer of log events, each paired with its
 * PlayLoggerContext. Both zza overloads append an entry and then call zzCF, which drops the oldest
 * entries until the size is within capacity. zzmL changes the capacity and trims the same way.
 * zzCE returns the live list itself, so additions made through it skip the trim.
 */
package com.google.android.gms.playlog.internal;

import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.internal.zzabt;

import java.util.ArrayList;

public class zzb
{
  // Maximum number of buffered entries.
  private int zzbqW;
  private final ArrayList<zza> zzbqV = new ArrayList();

  /**
   * The default capacity is 100 entries.
   */
  public zzb()
  {
    this(100);
  }

  public zzb(int capacity)
  {
    this.zzbqW = capacity;
  }

  // Drops the oldest entries until the buffer fits its capacity.
  private void zzCF()
  {
    // For example, capacity 2 with entries A, B, C removes A and leaves B, C. A capacity of zero
    // empties the list.
    while (getSize() > getCapacity())
      this.zzbqV.remove(0);
  }

  public void zza(PlayLoggerContext context, zzabt.zzd protoEvent)
  {
    this.zzbqV.add(new zza(context, protoEvent));
    zzCF();
  }

  public void zza(PlayLoggerContext context, LogEvent event)
  {
    this.zzbqV.add(new zza(context, event));
    zzCF();
  }

  public void clear()
  {
    this.zzbqV.clear();
  }

  public int getCapacity()
  {
    return this.zzbqW;
  }

  public ArrayList<zza> zzCE()
  {
    return this.zzbqV;
  }

  public int getSize()
  {
    return this.zzbqV.size();
  }

  public boolean isEmpty()
  {
    return this.zzbqV.isEmpty();
  }

  public boolean isFull()
  {
    return getSize() >= getCapacity();
  }

  public void zzmL(int capacity)
  {
    this.zzbqW = capacity;
    zzCF();
  }

  // A buffered event: exactly one of zzbqY and zzbqZ is set.
  public static class zza
  {
    public final PlayLoggerContext zzbqX;
    public final LogEvent zzbqY;
    public final zzabt.zzd zzbqZ;

    private zza(PlayLoggerContext context, LogEvent event)
    {
      this.zzbqX = zzv.zzy(context);
      this.zzbqY = zzv.zzy(event);
      this.zzbqZ = null;
    }

    private zza(PlayLoggerContext context, zzabt.zzd protoEvent)
    {
      this.zzbqX = zzv.zzy(context);
      this.zzbqY = null;
      this.zzbqZ = zzv.zzy(protoEvent);
    }
  }
}
