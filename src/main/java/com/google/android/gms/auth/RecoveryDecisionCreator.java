/*
 * Writes and reads RecoveryDecision as a header-framed record of six tagged fields. Id 1 holds the
 * version, ids 2 and 6 hold PendingIntents, and ids 3 to 5 hold booleans. The reader must use the
 * same ids as the writer, and it passes the values to the constructor in that id order.
 */
package com.google.android.gms.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class RecoveryDecisionCreator implements Parcelable.Creator<RecoveryDecision> {
    public static final int CONTENT_DESCRIPTION = 0;

    public RecoveryDecisionCreator() {
    }

    static void writeRecoveryDecision(RecoveryDecision object, Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        // Writes the recovery intent as a nested parcelable under id 2, passing the caller's flags
        // through.
        SafeParcelWriter.writeParcelable(dest, 2, object.recoveryIntent, flags, false);
        SafeParcelWriter.writeBoolean(dest, 3, object.showRecoveryInterstitial);
        SafeParcelWriter.writeBoolean(dest, 4, object.isRecoveryInfoNeeded);
        SafeParcelWriter.writeBoolean(dest, 5, object.isRecoveryInterstitialAllowed);
        SafeParcelWriter.writeParcelable(dest, 6, object.recoveryIntentWithoutIntro, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public RecoveryDecision createFromParcel(Parcel in) {
        // end is where this record's data stops in the parcel, and it bounds the read loop below.
        int end = SafeParcelReader.validateObjectHeader(in);
        PendingIntent recoveryIntent = null;
        int versionCode = 0;
        PendingIntent recoveryIntentWithoutIntro = null;
        boolean showRecoveryInterstitial = false;
        boolean isRecoveryInfoNeeded = false;
        boolean isRecoveryInterstitialAllowed = false;
        // Fields may arrive in any order. Any that are missing keep their defaults: 0 for the
        // version, null for the intents and false for the flags.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
            case 1:
                versionCode = SafeParcelReader.readInt(in, header);
                break;
            case 2:
                // Both intent fields are rebuilt with PendingIntent.CREATOR, matching how they
                // were written as parcelables.
                recoveryIntent = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                break;
            case 3:
                showRecoveryInterstitial = SafeParcelReader.readBoolean(in, header);
                break;
            case 4:
                isRecoveryInfoNeeded = SafeParcelReader.readBoolean(in, header);
                break;
            case 5:
                isRecoveryInterstitialAllowed = SafeParcelReader.readBoolean(in, header);
                break;
            case 6:
                recoveryIntentWithoutIntro = SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                break;
            default:
                // Skipping unknown ids lets data from a writer with extra fields still parse.
                SafeParcelReader.skipUnknownField(in, header);
                break;
            }
        }
        // The loop has to finish exactly at end. Overrunning it throws the ParseException below
        // instead of returning a partly read object.
        if (in.dataPosition() == end) {
            return new RecoveryDecision(versionCode, recoveryIntent, showRecoveryInterstitial, isRecoveryInfoNeeded,
                    isRecoveryInterstitialAllowed, recoveryIntentWithoutIntro);
        }
        throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    @Override
    public RecoveryDecision[] newArray(int size) {
        return new RecoveryDecision[size];
    }
}
