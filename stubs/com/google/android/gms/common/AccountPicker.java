// Stand-in for the Play Services class of the same name: the platform account chooser.
package com.google.android.gms.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/** Builds the Intent of the account chooser. */
public final class AccountPicker {

  private AccountPicker() {}

  /**
   * Returns an Intent for startActivityForResult; its result carries
   * {@link AccountManager#KEY_ACCOUNT_NAME} and {@link AccountManager#KEY_ACCOUNT_TYPE}.
   */
  @SuppressWarnings("deprecation")
  public static Intent newChooseAccountIntent(
      Account selectedAccount,
      ArrayList<Account> allowableAccounts,
      String[] allowableAccountTypes,
      boolean alwaysPromptForAccount,
      String descriptionOverrideText,
      String addAccountAuthTokenType,
      String[] addAccountRequiredFeatures,
      Bundle addAccountOptions) {
    return AccountManager.newChooseAccountIntent(
        selectedAccount,
        allowableAccounts,
        allowableAccountTypes,
        alwaysPromptForAccount,
        descriptionOverrideText,
        addAccountAuthTokenType,
        addAccountRequiredFeatures,
        addAccountOptions);
  }
}
