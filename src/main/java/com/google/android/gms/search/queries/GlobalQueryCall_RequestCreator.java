/*
 * Turns GlobalQueryCall.Request objects into parcel data and back. Each field is written under a
 * numeric id: 1000 for the version, then 1 to 4 for query, start, limit and spec. createFromParcel
 * matches on the same ids to rebuild the object.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.GlobalSearchQuerySpecification;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class GlobalQueryCall_RequestCreator implements Parcelable.Creator<GlobalQueryCall.Request>
{
    public static final int CONTENT_DESCRIPTION = 0;
    
    /**
     * Reads field headers until the parcel position reaches end, assigning each field by its id.
     * Fields that never appear keep their defaults: a parcel holding only id 1 gives version 0,
     * start 0, limit 0 and spec null.
     */
    public GlobalQueryCall.Request createFromParcel(final Parcel parcel) {
        int start = 0;
        final int end = zza.zzaX(parcel);
        int versionCode = 0;
        int limit = 0;
        String query = null;
        GlobalSearchQuerySpecification spec = null;
        while (parcel.dataPosition() < end) {
            final int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1000: {
                    versionCode = zza.zzg(parcel, header);
                    continue;
                }
                case 1: {
                    query = zza.zzp(parcel, header);
                    continue;
                }
                case 2: {
                    start = zza.zzg(parcel, header);
                    continue;
                }
                case 3: {
                    limit = zza.zzg(parcel, header);
                    continue;
                }
                case 4: {
                    spec = zza.zza(parcel, header, GlobalSearchQuerySpecification.CREATOR);
                    continue;
                }
                // Ids not listed here go to this branch instead of aborting the read, so extra
                // fields do not break parsing.
                default: {
                    zza.zzb(parcel, header);
                    continue;
                }
            }
        }
        // Construction happens only if the reads finished exactly at end. Ending past it means a
        // field read beyond the region, and the exception below is thrown instead.
        if (parcel.dataPosition() == end) {
            return new GlobalQueryCall.Request(versionCode, query, start, limit, spec);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    
    public GlobalQueryCall.Request[] newArray(final int n) {
        return new GlobalQueryCall.Request[n];
    }
    
    /**
     * Writes the fields in id order between zzaY and zzJ. zzJ receives the position captured
     * before the first field, so any new field must be written between these two calls.
     */
    static void zza(final GlobalQueryCall.Request request, final Parcel parcel, final int n) {
        final int headerPosition = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1000, request.mVersionCode);
        zzb.zza(parcel, 1, request.query, false);
        zzb.zzc(parcel, 2, request.start);
        zzb.zzc(parcel, 3, request.limit);
        zzb.zza(parcel, 4, request.spec, n, false);
        zzb.zzJ(parcel, headerPosition);
    }
}
