/*
 * Facet holding the names of the device's accounts of type "com.google", fetched through
 * GoogleAuthUtil. refresh builds a fresh list from getAccounts, which logs any failure and returns
 * null.
 */
package com.google.android.libraries.cavalry.components.accounts;

import android.accounts.Account;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.libraries.cavalry.R;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.GenericListFacet;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts on device implementation.
 */
class AccountsOnDevice extends GenericListFacet<String> {

  private static final String LOG_TAG = AccountsOnDevice.class.getSimpleName();

  AccountsOnDevice() {
    super(FacetId.ACCOUNTS_ON_DEVICE, R.string.cav_accounts_on_device);
  }

  /** Update account list. */
  public void refresh(Context ctx) {
    Account[] accts = getAccounts(ctx);
    // On a failed lookup the list from the previous refresh stays in place rather than being
    // cleared.
    if (accts != null) {
      List<String> emails = new ArrayList<>();
      for (Account acct : accts) {
        emails.add(acct.name);
      }
      value = emails;
    }
  }

  @VisibleForTesting
  Account[] getAccounts(Context ctx) {
    Account[] accounts = null;
    try {
      accounts = GoogleAuthUtil.getAccounts(ctx, "com.google");
    } catch (Exception e) {
      Log.e(LOG_TAG, "Error getting accounts", e);
    }
    return accounts;
  }
}
