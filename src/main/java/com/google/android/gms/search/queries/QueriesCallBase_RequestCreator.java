/*
 * Turns QueryCall.Request objects into parcel data and back. The version goes under id 1000, then
 * query, packageName, corpora, start, limit and spec under ids 1 to 6. createFromParcel switches
 * on the same ids and passes the values to the package-private Request constructor in that order.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.QuerySpecification;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class QueriesCallBase_RequestCreator implements Parcelable.Creator<QueryCall.Request>
{
    public static final int CONTENT_DESCRIPTION = 0;
    
    /**
     * Reads headers until the position reaches end, filling each local by its id. Missing fields
     * keep their defaults: a parcel with only ids 1 and 5 gives version 0, start 0, the given
     * limit, and null packageName, corpora and spec.
     */
    public QueryCall.Request createFromParcel(final Parcel parcel) {
        final int end = zza.zzaX(parcel);
        int versionCode = 0;
        int start = 0;
        int limit = 0;
        QuerySpecification spec = null;
        String[] corpora = null;
        String packageName = null;
        String query = null;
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
                    packageName = zza.zzp(parcel, header);
                    continue;
                }
                case 3: {
                    // corpora is read as a string array, matching the array overload the writer
                    // uses for id 3.
                    corpora = zza.zzB(parcel, header);
                    continue;
                }
                case 4: {
                    start = zza.zzg(parcel, header);
                    continue;
                }
                case 5: {
                    limit = zza.zzg(parcel, header);
                    continue;
                }
                case 6: {
                    spec = zza.zza(parcel, header, QuerySpecification.CREATOR);
                    continue;
                }
                // Ids outside 1000 and 1 to 6 go to this branch, so unknown fields do not stop the
                // loop.
                default: {
                    zza.zzb(parcel, header);
                    continue;
                }
            }
        }
        // Succeeds only when the position equals end. A read that ran past end throws instead.
        if (parcel.dataPosition() == end) {
            return new QueryCall.Request(versionCode, query, packageName, corpora, start, limit, spec);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    
    public QueryCall.Request[] newArray(final int n) {
        return new QueryCall.Request[n];
    }
    
    /**
     * Writes the ids in ascending order. The position taken from zzaY is handed back to zzJ after
     * the last field, so added fields belong before that call.
     */
    static void zza(final QueryCall.Request request, final Parcel parcel, final int n) {
        final int headerPosition = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1000, request.mVersionCode);
        zzb.zza(parcel, 1, request.query, false);
        zzb.zza(parcel, 2, request.packageName, false);
        zzb.zza(parcel, 3, request.corpora, false);
        zzb.zzc(parcel, 4, request.start);
        zzb.zzc(parcel, 5, request.limit);
        zzb.zza(parcel, 6, request.spec, n, false);
        zzb.zzJ(parcel, headerPosition);
    }
}
