/*
 * Serves as the base for activities with a floating action button that starts a support request;
 * the button is shown only when support is available. The flow first picks an account, either
 * automatically or through a picker whose result returns in onActivityResult, and then shows a
 * terms dialog. If the user accepts, any missing runtime permissions are requested, and
 * finishedPermissionsCheck then builds product-specific data and sends it through CloudMessenger
 * on a background task and through GmhReporter. If the user declines, a second dialog offers to
 * make contact without that data. mPickedAccount carries the chosen account across these
 * asynchronous steps, and each branch logs an analytics event.
 */
package com.google.android.apps.cavalry.activities;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.inject.CavalryActivity;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.messaging.CloudMessenger;
import com.google.android.apps.cavalry.preferences.AppPreferences;
import com.google.android.apps.cavalry.reporter.gmh.GmhReporter;
import com.google.android.apps.cavalry.user.GoogleAccounts;
import com.google.android.apps.cavalry.util.ActionableToastManager;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.cavalry.util.Analytics.Action;
import com.google.android.apps.cavalry.util.Analytics.Category;
import com.google.android.apps.cavalry.util.TextHelper;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.ext.ProductSpecificDataId;
import com.google.android.libraries.cavalry.util.ProductSpecificData;
import com.google.android.libraries.cavalry.util.SupportedDevicesAndLocales;

import java.io.IOException;

import javax.inject.Inject;

/**
 * An activity that contains a Floating Action Button for the user to request diagnostics.
 */
public abstract class SupportActivity extends CavalryActivity {

  private static final String LOG_TAG = SupportActivity.class.getSimpleName();

  /**
   * These codes route results back to the matching switch cases below; any other code falls
   * through to super.
   */
  private static final int REQUEST_CODE_REQUEST_SUPPORT_PERMISSIONS = 55797008;
  private static final int REQUEST_CODE_PICK_SUPPORT_ACCOUNT = 56196643;

  /**
   * Event labels used by the analytics calls in the support flow.
   */
  private static final String LABEL_ACCEPTED = "Accepted";
  private static final String LABEL_DECLINED = "Declined";
  private static final String LABEL_WITHOUT_DATA = "Without Data";
  private static final String LABEL_WITH_DATA = "With Data";
  private static final String LABEL_CANCELLED = "Cancelled";

  @Inject DeviceState mDeviceState;
  @Inject SupportedDevicesAndLocales mSupportedDevicesAndLocales;

  @Inject Analytics mAnalytics;

  @Inject CloudMessenger mCloudMessenger;
  @Inject GmhReporter mGmhReporter;

  @Inject GoogleAccounts mGoogleAccounts;

  @Inject ActionableToastManager mToastManager;

  /**
   * Set in onSupportRequest or onActivityResult, and read by both GmhReporter send paths.
   */
  private Account mPickedAccount;
  /**
   * Null when the current layout has no view with the floating_action_button id.
   */
  @Nullable private View mFloatingActionButton;

  @Override
  public void injectSelf(CavalryApplicationComponent applicationComponent) {
    applicationComponent.plus(new CavalryActivityModule(this)).inject(this);
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    // The button is looked up after every setContentView, so it follows the latest layout and its
    // visibility is updated at once.
    mFloatingActionButton = findViewById(R.id.floating_action_button);
    if (mFloatingActionButton != null) {
      mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onSupportRequest();
        }
      });
    }
    updateFloatingActionButton();
  }

  /**
   * {@inheritDoc}
   * <p>
   * Sets the push view for toasts to this activity's floating action button.
   */
  @Override protected void onStart() {
    super.onStart();
    // Registers this activity's button as the push view for toasts; this may be null.
    mToastManager.setPushView(mFloatingActionButton);
  }

  /**
   * {@inheritDoc}
   * <p>
   * Clears the push view for toasts if it is this activity's floating action button.
   */
  @Override protected void onStop() {
    super.onStop();
    // Clears the push view only if it is still this button, so a push view set elsewhere in the
    // meantime is left alone.
    if (mToastManager.getPushView() == mFloatingActionButton) {
      mToastManager.setPushView(null);
    }
  }

  /**
   * Updates the Floating Action Button.  Subclasses may override to customize.
   */
  protected void updateFloatingActionButton() {
    if (mFloatingActionButton != null) {
      if (mSupportedDevicesAndLocales.isSupportAvailable()) {
        mFloatingActionButton.setVisibility(View.VISIBLE);
      } else {
        mFloatingActionButton.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Start the support diagnostics process by picking an account.
   */
  protected void onSupportRequest() {
    // If no account is picked automatically, the picker is launched and the flow resumes in
    // onActivityResult.
    mPickedAccount = mGoogleAccounts.getAccountAutoPick();

    if (mPickedAccount == null) {
      mGoogleAccounts.launchAccountPicker(this, REQUEST_CODE_PICK_SUPPORT_ACCOUNT,
          getString(R.string.support_account_picker_prompt));
    } else {
      requestSupportPickedAccount();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CODE_PICK_SUPPORT_ACCOUNT:
        // A null account from the picker ends the flow without showing a dialog.
        mPickedAccount = mGoogleAccounts.getAccountFromPickerResult(resultCode, data);
        if (mPickedAccount != null) {
          requestSupportPickedAccount();
        }
        break;

      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE_REQUEST_SUPPORT_PERMISSIONS:
        // Logs one event per permission and then continues whatever the outcome; for example, two
        // permissions with one denied give "A Accepted" and "B Declined", then
        // finishedPermissionsCheck.
        for (int pi = 0; pi < permissions.length; ++pi) {
          String outcome;
          if (grantResults[pi] == PackageManager.PERMISSION_GRANTED) {
            outcome = LABEL_ACCEPTED;
          } else {
            outcome = LABEL_DECLINED;
          }

          // Report permission request outcome.
          mAnalytics.sendEvent(Category.SUPPORT, Action.PERMISSIONS,
              String.valueOf(permissions[pi]) + " " + outcome);
        }
        finishedPermissionsCheck();
        break;

      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Requests support from the picked account.
   */
  private void requestSupportPickedAccount() {
    AlertDialog supportAlert = new AlertDialog.Builder(SupportActivity.this)
        .setMessage(R.string.cav_accept_terms)
        .setPositiveButton(R.string.button_yes, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
            // Report user accepted sharing diagnostic data.
            mAnalytics.sendEvent(Category.SUPPORT, Action.TOS, LABEL_ACCEPTED);

            // Report contact support with data.
            mAnalytics.sendEvent(Category.SUPPORT, Action.SUPPORT_REQUEST, LABEL_WITH_DATA);

            // Only missing permissions are requested; if none are missing, the flow goes straight
            // to sending.
            String[] permsNeeded =
                mDeviceState.getMissingRuntimePermissions(SupportActivity.this);
            if (permsNeeded.length > 0) {
              requestPermissions(permsNeeded, REQUEST_CODE_REQUEST_SUPPORT_PERMISSIONS);
            } else {
              finishedPermissionsCheck();
            }
          }
        })
        .setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
            // Report user reject sharing diagnostic data.
            mAnalytics.sendEvent(Category.SUPPORT, Action.TOS, LABEL_DECLINED);

            declinedShareInfo();
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          public void onCancel(DialogInterface dialog) {
            // Report cancelling contacting support.
            mAnalytics.sendEvent(Category.SUPPORT, Action.SUPPORT_REQUEST, LABEL_CANCELLED);
          }
        })
        .show();
    // Applied after show(), once the dialog exists.
    TextHelper.materializeDialog(supportAlert);
  }

  private void finishedPermissionsCheck() {
    // The data is built on the calling thread; only the CloudMessenger send runs in the
    // background.
    final ProductSpecificData psd = generateProductSpecificData();

    // Send it via CloudMessenger.
    new AsyncTask<Void, Void, Void>() {
      // An IOException is logged and dropped, and the GmhReporter send below does not wait for
      // this task.
      protected Void doInBackground(Void... params) {
        try {
          mCloudMessenger.sendDiagnostics(psd);
        } catch (IOException e) {
          Log.e(LOG_TAG, "Error sending diagnostics", e);
        }
        return null;
      }
    }.execute();

    // Also send it via GmhReporter.
    mGmhReporter.send(mPickedAccount, psd.getMap());
  }

  /**
   * Generates product specific data to send for debugging purposes.
   */
  private ProductSpecificData generateProductSpecificData() {
    final ProductSpecificData psd = new ProductSpecificData();
    psd.putComponents(mDeviceState.getComponents());
    psd.putPsd(ProductSpecificDataId.IS_CAVALRY, true);
    // Stores the token saved under "REG_TOKEN" in AppPreferences, or null if none was saved.
    psd.putPsd(
        ProductSpecificDataId.GCM_REG_TOKEN,
        AppPreferences.get(this).getString("REG_TOKEN", null));
    return psd;
  }

  private void declinedShareInfo() {
    AlertDialog supportAlert = new AlertDialog.Builder(SupportActivity.this)
        .setMessage(R.string.cav_device_info_not_shared)
        .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
            // Report contact support without data.
            mAnalytics.sendEvent(Category.SUPPORT, Action.SUPPORT_REQUEST, LABEL_WITHOUT_DATA);

            // Passes null instead of a data map, because the user declined to share diagnostics.
            mGmhReporter.send(mPickedAccount, null);
          }
        }).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
          // Both the Cancel button and dismissing the dialog log the same Cancelled event.
          public void onClick(DialogInterface dialog, int whichButton) {
            // Report cancelling contacting support.
            mAnalytics.sendEvent(Category.SUPPORT, Action.SUPPORT_REQUEST, LABEL_CANCELLED);
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          public void onCancel(DialogInterface dialog) {
            // Report cancelling contacting support.
            mAnalytics.sendEvent(Category.SUPPORT, Action.SUPPORT_REQUEST, LABEL_CANCELLED);
          }
        })
        .show();
    TextHelper.materializeDialog(supportAlert);
  }

}
