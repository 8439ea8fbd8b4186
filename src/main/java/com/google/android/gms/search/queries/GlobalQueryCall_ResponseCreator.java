/*
 * Turns GlobalQueryCall.Response objects into parcel data and back. The writer puts the version
 * under id 1000, the status under 1 and the results under 2. createFromParcel reads those ids back
 * into a Response through its package-private constructor.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class GlobalQueryCall_ResponseCreator implements Parcelable.Creator<GlobalQueryCall.Response>
{
    public static final int CONTENT_DESCRIPTION = 0;
    
    /**
     * Loops over field headers until the position reaches end, assigning status and results
     * through their own CREATORs. A parcel carrying only the version gives a Response with null
     * status and null documents.
     */
    public GlobalQueryCall.Response createFromParcel(final Parcel parcel) {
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
                // Ids other than 1000, 1 and 2 go to this branch rather than ending the read.
                default: {
                    zza.zzb(parcel, header);
                    continue;
                }
            }
        }
        // The Response is built only when reading stopped exactly at end. Overshooting throws the
        // exception below.
        if (parcel.dataPosition() == end) {
            return new GlobalQueryCall.Response(versionCode, status, results);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    
    public GlobalQueryCall.Response[] newArray(final int n) {
        return new GlobalQueryCall.Response[n];
    }
    
    /**
     * The field ids here must stay equal to the case labels in createFromParcel. Otherwise status
     * and documents would be swapped or dropped on the way back.
     */
    static void zza(final GlobalQueryCall.Response response, final Parcel parcel, final int n) {
        final int headerPosition = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1000, response.mVersionCode);
        zzb.zza(parcel, 1, response.status, n, false);
        zzb.zza(parcel, 2, response.documents, n, false);
        zzb.zzJ(parcel, headerPosition);
    }
}
