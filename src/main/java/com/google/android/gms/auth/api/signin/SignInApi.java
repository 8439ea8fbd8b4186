package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * API for obtaining credentials to sign in to app accounts
 */
public interface SignInApi {
    /**
     * Key of the intent extra that holds the sign-in configuration.
     */
    public static final String EXTRA_CONFIG = "config";
    /**
     * Error codes for the EXTRA_ERROR_CODE extra; they are compared as plain ints, so each value
     * must stay unique and unchanged.
     */
    public static final int ERROR_IDP_NOT_SUPPORTED = 1;
    public static final int ERROR_INTERNAL_ERROR = 2;
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final int ERROR_SERVER_ERROR = 3;
    public static final int ERROR_IDP_ERROR = 4;
    public static final int ERROR_CANCELED = 5;
    public static final int ERROR_INVALID_SAVED_CREDENTIAL = 6;
    /**
     * Readers look up extras by these exact strings, so changing one breaks them.
     */
    public static final String EXTRA_SIGN_IN_ACCOUNT = "signInAccount";
    public static final String EXTRA_IDP_TOKEN = "idpToken";

    /**
     * Clears any saved current {@link SignInAccount}.
     * @param googleApiClient a connected Api client for Auth.
     * @return A {@code PendingResult} indicating when clearing account has completed.
     */
    PendingResult<Status> clearSignInAccount(GoogleApiClient googleApiClient);

    /**
     * Retrieves the {@code OptionalPendingResult} containing a SignInAccount.
     * @param googleApiClient a connected Api client for Auth.
     */
    OptionalPendingResult<SignInResult> getSignInAccount(GoogleApiClient googleApiClient);

    /**
     * Returns an {@code Intent} that starts the sign-in flow.
     *
     * @param googleApiClient a connected Api client for Auth.
     * @return an {@code Intent} to start the sign-in flow with.
     */
    Intent getSignInIntent(GoogleApiClient googleApiClient);
}
