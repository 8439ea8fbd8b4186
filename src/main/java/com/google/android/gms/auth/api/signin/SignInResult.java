/*
 * Result type that carries the SignInAccount found by a SignInApi account lookup.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;

/**
 * The result from SignInApi.getSignInAccount(GoogleApiClient).
 */
public interface SignInResult extends Result {
    SignInAccount getSignInAccount();
}
