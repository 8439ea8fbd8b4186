/*
 * Turns QueryCall.Response objects into parcel data and back. The version goes under id 1000, the
 * Status under 1 and the SearchResults under 2. The reader rebuilds the Response from whichever of
 * these appear, leaving the others at null or 0.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class QueriesCallBase_ResponseCreator implements Parcelable.Creator<QueryCall.Response>
{
    public static final int CONTENT_DESCRIPTION = 0;
    
    /**
     * Consumes headers until the position reaches end. Status and results are each built through
     * their own CREATOR, and a field seen twice keeps its last value.
     */
    public QueryCall.Response createFromParcel(final Parcel parcel) {
        int versionCode = 0;
        final int end = zza.zzaX(parcel);
        SearchResults results = null;
        Status status = null;
        while (parcel.dataPosition() < end) {
            final int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1000: {
                    versionCode = zza.zzg(parcel, header);
                    continue;
                }
                case 1: {
                    status = zza.zza(parcel, header, Status.CREATOR);
                    continue;
                }
                case 2: {
                    results = zza.zza(parcel, header, SearchResults.CREATOR);
                    continue;
                }
                // Any id not matched above lands here instead of failing the read.
                default: {
                    zza.zzb(parcel, header);
                    continue;
                }
            }
        }
        // Only an exact stop at end yields a Response. Overreading throws the exception below.
        if (parcel.dataPosition() == end) {
            return new QueryCall.Response(versionCode, status, results);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    
    public QueryCall.Response[] newArray(final int n) {
        return new QueryCall.Response[n];
    }
    
    /**
     * documents is written under id 2, the same id createFromParcel reads as results.
     */
    static void zza(final QueryCall.Response response, final Parcel parcel, final int n) {
        final int headerPosition = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1000, response.mVersionCode);
        zzb.zza(parcel, 1, response.status, n, false);
        zzb.zza(parcel, 2, response.documents, n, false);
        zzb.zzJ(parcel, headerPosition);
    }
}
