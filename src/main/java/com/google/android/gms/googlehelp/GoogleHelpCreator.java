/*
 * Converts GoogleHelp objects to and from a Parcel as a sequence of numbered fields.
 * writeGoogleHelp records a start position, writes each field under its id, then passes the start
 * back to close the block. readGoogleHelp reads the block's end, then reads headers until it
 * reaches that end, dispatching on the id taken from each header. Because reading goes by id, the
 * write order need not match either the id order or the constructor order. createFromParcel and
 * newArray let Android's Parcelable machinery reach the read and array helpers.
 */
package com.google.android.gms.googlehelp;

import android.accounts.Account;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;
import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.internal.common.OverflowMenuItem;
import com.google.android.gms.googlehelp.internal.common.TogglingData;

import java.util.ArrayList;

public class GoogleHelpCreator implements Parcelable.Creator {
    static void writeGoogleHelp(GoogleHelp object, Parcel parcel, int flags) {
        // Ids are not written in ascending order (17 before 16, 19 before 18 and so on). This is
        // harmless because the reader dispatches on each id, but the id given to each field here
        // must stay equal to the case that reads it.
        int start = zzb.zzaY(parcel);
        zzb.zzc(parcel, 1, object.mVersionCode);
        zzb.zza(parcel, 2, object.zzaRo, false);
        zzb.zza(parcel, 3, object.zzaRp, flags, false);
        zzb.zza(parcel, 4, object.mPsdBundle, false);
        // Fields 5, 6 and 22 are booleans and are written without the trailing false argument that
        // the object-valued fields take.
        zzb.zza(parcel, 5, object.zzaRt);
        zzb.zza(parcel, 6, object.zzaRu);
        zzb.zzc(parcel, 7, object.zzaRv, false);
        zzb.zza(parcel, 10, object.zzaRw, false);
        zzb.zza(parcel, 11, object.zzaRx, flags, false);
        zzb.zza(parcel, 14, object.zzaRB, false);
        zzb.zza(parcel, 15, object.zzaRC, flags, false);
        zzb.zzc(parcel, 17, object.zzaRE);
        zzb.zzd(parcel, 16, object.zzaRD, false);
        zzb.zza(parcel, 19, object.zzaRy, false);
        zzb.zzd(parcel, 18, object.zzaRF, false);
        zzb.zzc(parcel, 21, object.zzaRA);
        zzb.zzc(parcel, 20, object.zzaRz);
        zzb.zza(parcel, 23, object.zzaRH, flags, false);
        zzb.zza(parcel, 22, object.zzaRG);
        zzb.zza(parcel, 25, object.mThemeSettings, flags, false);
        zzb.zzc(parcel, 29, object.zzaRr);
        zzb.zza(parcel, 28, object.zzaRq, false);
        zzb.zza(parcel, 31, object.zzaRI, flags, false);
        zzb.zzc(parcel, 30, object.zzaRs);
        zzb.zzc(parcel, 32, object.zzaRJ);
        zzb.zza(parcel, 33, object.zzaRK, flags, false);
        // Uses the start recorded by zzaY at the top; together the two calls bracket every field
        // written in between.
        zzb.zzJ(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readGoogleHelp(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newGoogleHelpArray(i);
    }

    /**
     * Every local starts at null, 0 or false, and a field missing from the parcel keeps that
     * default in the built object; for example, a parcel with no id 33 yields a GoogleHelp built
     * with a null PendingIntent.
     */
    public GoogleHelp readGoogleHelp(Parcel parcel) {
        int end = zza.zzaX(parcel);
        int versionCode = 0;
        String stringField2 = null;
        Account account = null;
        Bundle psdBundle = null;
        String stringField28 = null;
        int intField29 = 0;
        int intField30 = 0;
        boolean booleanField5 = false;
        boolean booleanField6 = false;
        ArrayList<String> stringList = null;
        Bundle bundleField10 = null;
        Bitmap bitmap = null;
        byte[] bytes = null;
        int intField20 = 0;
        int intField21 = 0;
        String stringField14 = null;
        Uri uri = null;
        ArrayList overflowMenuItems = null;
        int intField17 = 0;
        ThemeSettings themeSettings = null;
        ArrayList offlineSuggestions = null;
        boolean booleanField22 = false;
        ErrorReport errorReport = null;
        TogglingData togglingData = null;
        int intField32 = 0;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            // Ids with no case here, such as 8, 9, 12, 13, 24, 26 and 27, fall to default, where
            // the header goes to zza.zzb and reading continues with the next header.
            switch (zza.zzda(header)) {
                case 1:
                    versionCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    stringField2 = zza.zzp(parcel, header);
                    break;
                case 3:
                    // Parcelable-typed fields are rebuilt through the CREATOR of their own class.
                    account = zza.zza(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    psdBundle = zza.zzr(parcel, header);
                    break;
                case 5:
                    booleanField5 = zza.zzc(parcel, header);
                    break;
                case 6:
                    booleanField6 = zza.zzc(parcel, header);
                    break;
                case 7:
                    stringList = zza.zzE(parcel, header);
                    break;
                case 10:
                    bundleField10 = zza.zzr(parcel, header);
                    break;
                case 11:
                    bitmap = zza.zza(parcel, header, Bitmap.CREATOR);
                    break;
                case 14:
                    stringField14 = zza.zzp(parcel, header);
                    break;
                case 15:
                    uri = zza.zza(parcel, header, Uri.CREATOR);
                    break;
                case 16:
                    // Ids 16 and 18 hold lists whose elements are rebuilt with
                    // OverflowMenuItem.CREATOR and OfflineSuggestion.CREATOR respectively.
                    overflowMenuItems = zza.zzc(parcel, header, OverflowMenuItem.CREATOR);
                    break;
                case 17:
                    intField17 = zza.zzg(parcel, header);
                    break;
                case 18:
                    offlineSuggestions = zza.zzc(parcel, header, OfflineSuggestion.CREATOR);
                    break;
                case 19:
                    bytes = zza.zzs(parcel, header);
                    break;
                case 20:
                    intField20 = zza.zzg(parcel, header);
                    break;
                case 21:
                    intField21 = zza.zzg(parcel, header);
                    break;
                case 22:
                    booleanField22 = zza.zzc(parcel, header);
                    break;
                case 23:
                    errorReport = zza.zza(parcel, header, ErrorReport.CREATOR);
                    break;
                case 25:
                    themeSettings = zza.zza(parcel, header, ThemeSettings.CREATOR);
                    break;
                case 28:
                    stringField28 = zza.zzp(parcel, header);
                    break;
                case 29:
                    intField29 = zza.zzg(parcel, header);
                    break;
                case 30:
                    intField30 = zza.zzg(parcel, header);
                    break;
                case 31:
                    togglingData = zza.zza(parcel, header, TogglingData.CREATOR);
                    break;
                case 32:
                    intField32 = zza.zzg(parcel, header);
                    break;
                case 33:
                    pendingIntent = zza.zza(parcel, header, PendingIntent.CREATOR);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Stopping exactly at end means the fields filled the whole block. If the last read went
        // past end, an exception naming end is thrown instead of a partly read object being
        // returned.
        if (parcel.dataPosition() == end) {
            // Constructor arguments follow a different order from the ids: after the bundle from
            // id 4 come ids 28, 29 and 30, then 5 and 6. A new field therefore has to be placed by
            // the constructor's signature, not by its id.
            return new GoogleHelp(versionCode, stringField2, account, psdBundle, stringField28, intField29, intField30, booleanField5, booleanField6, stringList, bundleField10, bitmap, bytes, intField20, intField21, stringField14, uri, overflowMenuItems, intField17, themeSettings, offlineSuggestions, booleanField22, errorReport, togglingData, intField32, pendingIntent);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    /**
     * Backs newArray; returns an array of i null entries.
     */
    public GoogleHelp[] newGoogleHelpArray(int i) {
        return new GoogleHelp[i];
    }
}
