/*
 * Turns QuerySuggestCall.Request objects into parcel data and back. The version goes under id
 * 1000, then query, packageName, corpora, numSuggestions and spec under ids 1 to 5.
 * createFromParcel matches the same ids and builds the request with its package-private
 * constructor in that order.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.SuggestSpecification;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class QueriesSuggestCallBase_RequestCreator implements Parcelable.Creator<QuerySuggestCall.Request>
{
    public static final int CONTENT_DESCRIPTION = 0;
    
    /**
     * Reads headers until the position reaches end and keeps defaults for absent fields. For
     * example, a parcel with only id 4 set to 3 gives numSuggestions 3, version 0 and null query,
     * packageName, corpora and spec.
     */
    public QuerySuggestCall.Request createFromParcel(final Parcel parcel) {
        final int end = zza.zzaX(parcel);
        int versionCode = 0;
        int numSuggestions = 0;
        SuggestSpecification spec = null;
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
                    // The string-array read pairs with the array write used for id 3 in zza below.
                    corpora = zza.zzB(parcel, header);
                    continue;
                }
                case 4: {
                    numSuggestions = zza.zzg(parcel, header);
                    continue;
                }
                case 5: {
                    spec = zza.zza(parcel, header, SuggestSpecification.CREATOR);
                    continue;
                }
                // Unlisted ids are handled here so that unknown fields do not end the loop.
                default: {
                    zza.zzb(parcel, header);
                    continue;
                }
            }
        }
        // Returns only when reading stopped exactly at end. Going past it throws the exception
        // below.
        if (parcel.dataPosition() == end) {
            return new QuerySuggestCall.Request(versionCode, query, packageName, corpora, numSuggestions, spec);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    
    public QuerySuggestCall.Request[] newArray(final int n) {
        return new QuerySuggestCall.Request[n];
    }
    
    /**
     * The write order follows the ids. zzJ must come last because it takes the position captured
     * before the first field.
     */
    static void zza(final QuerySuggestCall.Request request, final Parcel parcel, final int n) {
        final int headerPosition = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1000, request.mVersionCode);
        zzb.zza(parcel, 1, request.query, false);
        zzb.zza(parcel, 2, request.packageName, false);
        zzb.zza(parcel, 3, request.corpora, false);
        zzb.zzc(parcel, 4, request.numSuggestions);
        zzb.zza(parcel, 5, request.spec, n, false);
        zzb.zzJ(parcel, headerPosition);
    }
}
