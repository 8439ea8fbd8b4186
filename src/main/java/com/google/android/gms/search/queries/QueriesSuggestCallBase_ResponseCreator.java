/*
 * Turns QuerySuggestCall.Response objects into parcel data and back. The version goes under id
 * 1000, the Status under 1 and the SuggestionResults under 2. createFromParcel reads these back,
 * and fields that are absent leave null or 0 in the rebuilt Response.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.SuggestionResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class QueriesSuggestCallBase_ResponseCreator implements Parcelable.Creator<QuerySuggestCall.Response>
{
    public static final int CONTENT_DESCRIPTION = 0;
    
    /**
     * Iterates over field headers up to end, building status and results through their CREATORs.
     * An empty field region yields version 0 with both references null.
     */
    public QuerySuggestCall.Response createFromParcel(final Parcel parcel) {
        int versionCode = 0;
        final int end = zza.zzaX(parcel);
        SuggestionResults results = null;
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
                    results = zza.zza(parcel, header, SuggestionResults.CREATOR);
                    continue;
                }
                // Ids other than 1000, 1 and 2 are passed here instead of failing.
                default: {
                    zza.zzb(parcel, header);
                    continue;
                }
            }
        }
        // Construction requires the position to land exactly on end. Otherwise the exception below
        // reports the overread.
        if (parcel.dataPosition() == end) {
            return new QuerySuggestCall.Response(versionCode, status, results);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    
    public QuerySuggestCall.Response[] newArray(final int n) {
        return new QuerySuggestCall.Response[n];
    }
    
    /**
     * querySuggestions is written under id 2, which createFromParcel reads back as results.
     */
    static void zza(final QuerySuggestCall.Response response, final Parcel parcel, final int n) {
        final int headerPosition = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1000, response.mVersionCode);
        zzb.zza(parcel, 1, response.status, n, false);
        zzb.zza(parcel, 2, response.querySuggestions, n, false);
        zzb.zzJ(parcel, headerPosition);
    }
}
