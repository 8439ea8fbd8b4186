/*
 * Saves, loads and removes one SignInAccount under the key storage.signinAccount, in the
 * preferences file com.google.android.gms.signin. zzh reads it in getSignInAccount and clears it
 * when signing out. A static lock guards creation of the single instance, and a per-instance lock
 * serialises each read or edit.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.zzv;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// Process-wide store that keeps the signed-in account as JSON in shared preferences.
public class zzl {
    /**
     * Built from the first caller's application context, so later calls with any other context get
     * this same instance.
     */
    private static zzl zzTT;
    private static final Lock zzTS = new ReentrantLock();
    private final Lock zzTU = new ReentrantLock();
    private final SharedPreferences zzTV;

    private zzl(Context context) {
        zzv.zzy(context);
        this.zzTV = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static zzl zzZ(Context context) {
        zzv.zzy(context);
        zzTS.lock();
        try {
            if (zzTT == null) {
                // The application context is stored rather than the caller's context, so the
                // long-lived instance does not hold on to an Activity.
                zzTT = new zzl(context.getApplicationContext());
            }
            return zzTT;
        } finally {
            zzTS.unlock();
        }
    }

    public void zza(SignInAccount signInAccount) {
        zzv.zzy(signInAccount);
        this.zzTU.lock();
        try {
            // apply updates the in-memory preferences at once and writes to disk later, so a zzjf
            // right after this already sees the new value.
            this.zzTV.edit().putString("storage.signinAccount", signInAccount.toJson()).apply();
        } finally {
            this.zzTU.unlock();
        }
    }

    public SignInAccount zzjf() {
        SignInAccount signInAccount = null;
        this.zzTU.lock();
        try {
            String string = this.zzTV.getString("storage.signinAccount", null);
            // A missing key returns null; otherwise the stored JSON is parsed with
            // SignInAccount.fromJsonString on every call.
            return string != null ? SignInAccount.fromJsonString(string) : signInAccount;
        } finally {
            this.zzTU.unlock();
        }
    }

    public void zzjg() {
        this.zzTU.lock();
        try {
            this.zzTV.edit().remove("storage.signinAccount").apply();
        } finally {
            this.zzTU.unlock();
        }
    }
}
