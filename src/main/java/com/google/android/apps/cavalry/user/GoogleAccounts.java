package com.google.android.apps.cavalry.user;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.AccountPicker;

import javax.inject.Inject;
import javax.inject.Singleton;

/** An abstraction layer for retrieving Google accounts from the device. */
@Singleton
public class GoogleAccounts {

  private static final String LOG_TAG = GoogleAccounts.class.getSimpleName();

  @Inject @ApplicationContext Context mContext;

  @Inject
  public GoogleAccounts() {}

  /**
   * Returns an array of Google accounts on the device, or an empty array if the accounts list
   * cannot be accessed.
   */
  public Account[] getAccounts() {
    Account[] accounts;
    try {
      // Any exception is logged and turned into an empty array, so this never returns null.
      accounts = GoogleAuthUtil.getAccounts(mContext, "com.google");
    } catch (Exception e) {
      Log.e(LOG_TAG, "Error accessing the accounts list. Returning empty array.", e);
      accounts = new Account[] {};
    }
    return accounts;
  }

  /**
   * Returns the first Google account on the device, or {@code null} if there are no Google
   * accounts on the device.
   */
  @Nullable
  public Account getAccountAutoPick() {
    Account[] accounts = getAccounts();
    // "First" means first in the order getAccounts returns them.
    return accounts.length > 0 ? accounts[0] : null;
  }

  /**
   * Returns the Account object for the given account name, or {@code null} if there is no
   * such account on the device.
   */
  @Nullable
  public Account getAccountByName(String accountName) {
    // A null name returns null without reading the accounts. Names are compared exactly, including
    // case.
    if (accountName != null) {
      for (Account a : getAccounts()) {
        if (a.name.equals(accountName)) {
          return a;
        }
      }
    }
    return null;
  }

  /** Launches an Account Picker intent for the user to choose an Account. */
  public void launchAccountPicker(
      Activity launchFromActivity, int requestCode, @Nullable String descriptionOverrideText) {
    // The picker offers only "com.google" accounts and preselects none.
    launchFromActivity.startActivityForResult(
        AccountPicker.newChooseAccountIntent(
            /* selected account */ null,
            null,
            new String[] {"com.google"},
            /* alwaysPromptForAccount */ false,
            descriptionOverrideText,
            null,
            null,
            null),
        requestCode);
  }

  /** Returns the Account object selected by the user, or {@code null} if none. */
  @Nullable
  public Account getAccountFromPickerResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      // data must be non-null whenever resultCode is RESULT_OK. The name is looked up again among
      // the current accounts, so an account removed after picking yields null.
      String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
      return getAccountByName(accountName);
    }
    return null;
  }
}
