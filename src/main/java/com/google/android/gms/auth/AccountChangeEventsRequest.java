/*
 * Parcelable request naming an account and an event index. It is built either through its
 * chainable setters or through the package-private constructor, and writeToParcel hands
 * serialization to zzb.zza.
 */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Request to get account change events.
 */
public class AccountChangeEventsRequest implements SafeParcelable {
    public static final Parcelable.Creator<AccountChangeEventsRequest> CREATOR = new zzb();
    @Deprecated
    String accountName;
    final int mVersion;
    Account account;
    int eventIndex;

    /**
     * The public constructor fixes the version at 1 and leaves every other field unset.
     */
    public AccountChangeEventsRequest() {
        this.mVersion = 1;
    }

    AccountChangeEventsRequest(int version, int eventIndex, String accountName, Account account) {
        this.mVersion = version;
        this.eventIndex = eventIndex;
        this.accountName = accountName;
        // When only a name is given, an Account is derived from it. For example, ("x", null) gives
        // Account("x", "com.google"). A non-null account or an empty name is stored unchanged.
        if (account != null || TextUtils.isEmpty(accountName)) {
            this.account = account;
        } else {
            this.account = new Account(accountName, "com.google");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Account getAccount() {
        return this.account;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public int getEventIndex() {
        return this.eventIndex;
    }

    public AccountChangeEventsRequest setAccount(Account account) {
        this.account = account;
        return this;
    }

    /**
     * Sets only the name. Unlike the constructor, it does not derive or update account.
     */
    public AccountChangeEventsRequest setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public AccountChangeEventsRequest setEventIndex(int eventIndex) {
        this.eventIndex = eventIndex;
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzb.zza(this, out, flags);
    }
}
