// Stand-in for the Play Services class of the same name: accounts and tokens come from the
// platform AccountManager.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import java.io.IOException;

/** Reads accounts and auth tokens through the platform AccountManager. */
public final class GoogleAuthUtil {

  private GoogleAuthUtil() {}

  /** Returns the accounts of the given type on the device. */
  public static Account[] getAccounts(Context context, String accountType) {
    return AccountManager.get(context).getAccountsByType(accountType);
  }

  /**
   * Returns an auth token for the account and scope. Blocks, so it must not run on the main thread.
   *
   * @throws IOException when the authenticator cannot be reached
   * @throws GoogleAuthException when no token is given or the request fails
   */
  public static String getToken(Context context, Account account, String scope)
      throws IOException, GoogleAuthException {
    String token;
    try {
      token = AccountManager.get(context).blockingGetAuthToken(account, scope, true);
    } catch (OperationCanceledException | AuthenticatorException e) {
      throw new GoogleAuthException("Token request failed: " + e);
    }
    if (token == null) {
      throw new GoogleAuthException("No token for " + account + " and scope " + scope);
    }
    return token;
  }
}
