/*
 * Result of a sign-in account request. It holds either an account with status Status.zzali, or
 * just a status with no account. The account constructor stores its argument as given, even null,
 * while the status constructor passes its status through zzv.zzy.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.SignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzv;

class zzk implements SignInResult {
    private SignInAccount zzTR;
    private Status zzQz;

    public zzk(SignInAccount signInAccount) {
        this.zzTR = signInAccount;
        this.zzQz = Status.zzali;
    }

    public zzk(Status status) {
        this.zzQz = zzv.zzy(status);
    }

    @Override
    public SignInAccount getSignInAccount() {
        return this.zzTR;
    }

    @Override
    public Status getStatus() {
        return this.zzQz;
    }
}
