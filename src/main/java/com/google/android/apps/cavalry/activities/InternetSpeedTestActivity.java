/*
 * Runs a connectivity test screen that starts and binds SpeedTestService and registers itself as
 * that service's SpeedTestDisplay, so the display callbacks below drive what is shown.
 * mRunningTest and mResults together hold the screen state: a run in progress is (true, null) and
 * shown results are (false, non-null). That state survives recreation through the saved Bundle,
 * and a run cut short is saved as an interruption result. Tests are started only through
 * showWarningOrStartTest, which checks the Wi-Fi facet and asks for confirmation when Wi-Fi is
 * off. onStop detaches the display and unbinds, and it stops the service only when the activity is
 * finishing.
 */
package com.google.android.apps.cavalry.activities;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NavUtils;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.inject.CavalryActivity;
import com.google.android.apps.cavalry.inject.CavalryActivityModule;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.network.ConnectivityResultDescriptions;
import com.google.android.apps.cavalry.network.PingAnimation;
import com.google.android.apps.cavalry.network.SpeedTestService;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.ext.FacetId;
import com.google.android.libraries.cavalry.facets.Facet;
import com.google.android.libraries.material.butterfly.ButterflyView;

import javax.inject.Inject;

/**
 * Runs a set of tests to determine the user's estimated download speed and posts the results.
 */
public class InternetSpeedTestActivity extends CavalryActivity
    implements SpeedTestService.SpeedTestDisplay {

  private static final String LOG_TAG = InternetSpeedTestActivity.class.getSimpleName();

  /**
   * Bundle key for mResults, or for an interruption result, written in onSaveInstanceState and
   * read back in onCreate.
   */
  private static final String RESULTS_KEY = "results";

  /**
   * Launches the activity.
   */
  public static Intent start(Context ctx) {
    // Starts the activity and returns the same Intent, so changing the returned Intent has no
    // effect on the launch that already happened.
    Intent intent = new Intent(ctx, InternetSpeedTestActivity.class);
    ctx.startActivity(intent);
    return intent;
  }

  /**
   * Filled by injectSelf; used to read the Wi-Fi and carrier-name facets.
   */
  @Inject DeviceState mDeviceState;
  @Inject Analytics mAnalytics;

  // Primary view
  private ButterflyView mButterflyView;
  private TextView mProgressTextView;

  /**
   * Built lazily in onStart around mButterflyView, so a single instance is reused across
   * start/stop cycles.
   */
  PingAnimation mPingAnimation;

  // Results view
  private View mResultsContainer;

  /**
   * Non-null only between onServiceConnected and onServiceDisconnected; showWarningOrStartTest
   * calls it without a null check.
   */
  private SpeedTestService.SpeedTestServiceBinder mSpeedTestService;
  /**
   * Set in showSpeedTestAnimation and cleared in showResultsCard; with a null mResults it marks a
   * run in progress for onSaveInstanceState.
   */
  private boolean mRunningTest;

  // Currently displayed results. This is also used (along with mRunningTest) to determine state.
  private ConnectivityResultDescriptions mResults;

  // Connection to Speed Test service
  private final ServiceConnection mSpeedTestConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      Log.i(LOG_TAG, "Connected to service");
      // Hands the service this activity plus the results currently held, which are null or the
      // ones restored in onCreate.
      mSpeedTestService = (SpeedTestService.SpeedTestServiceBinder) service;
      mSpeedTestService.setDisplay(InternetSpeedTestActivity.this, mResults);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
      Log.i(LOG_TAG, "Disconnected from service");
      // After a disconnect onStop skips setDisplay, because this reference is null.
      mSpeedTestService = null;
    }
  };

  @Override
  public void injectSelf(CavalryApplicationComponent applicationComponent) {
    // Builds an activity-scoped component and fills the @Inject fields of this class.
    applicationComponent.plus(new CavalryActivityModule(this)).inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_speed_test);

    // Set up action toolbar
    ActionBar ab = getActionBar();
    // getActionBar returns null when the theme has no action bar, so Up is enabled only when one
    // exists.
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
    }

    // If we have any saved state, then restore it.
    if (savedInstanceState != null) {
      // May be an interruption result when the previous instance was destroyed mid-test; it is
      // passed on to the service once connected.
      mResults =
          (ConnectivityResultDescriptions) savedInstanceState.getSerializable(RESULTS_KEY);
    }

    // Okay, we're ready to run the test.
    mAnalytics.sendEvent(Analytics.Category.CONNECTIVITY_TEST, Analytics.Action.START, "On Load");

    mButterflyView = (ButterflyView) findViewById(R.id.butterfly_view);

    mResultsContainer = findViewById(R.id.connectivity_test_results);

    mProgressTextView = (TextView) findViewById(R.id.connectivity_test_progress);

    Button testAgainButton = (Button) findViewById(R.id.connectivity_test_again);
    // Passes false, so cancelling the Wi-Fi warning keeps the screen open with its current
    // content.
    testAgainButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mAnalytics.sendEvent(
            Analytics.Category.CONNECTIVITY_TEST, Analytics.Action.START, "Restart");
        showWarningOrStartTest(false);
      }
    });
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    ConnectivityResultDescriptions saveResults = mResults;
    // Example: the device rotates during a run, so mRunningTest is true and mResults is null; an
    // interruption result is saved so the new instance has something to show.
    if (mRunningTest && saveResults == null) {
      saveResults = ConnectivityResultDescriptions.forInterruption(getResources());
    }
    outState.putSerializable(RESULTS_KEY, saveResults);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      case android.R.id.home:
        NavUtils.navigateUpFromSameTask(this);
        handled = true;
        break;

      default:
        handled = super.onOptionsItemSelected(item);
        break;
    }
    return handled;
  }

  @Override
  protected void onStart() {
    super.onStart();

    // onStart runs on every return to the foreground; the null check keeps one animation per
    // activity.
    if (mPingAnimation == null) {
      mPingAnimation = new PingAnimation(mButterflyView);
    }

    // Start and bind to the speed test service.
    Intent intent = new Intent(getApplicationContext(), SpeedTestService.class);
    // A started service outlives its bindings, so a running test is not torn down by the unbind in
    // onStop.
    getApplicationContext().startService(intent);
    bindService(intent, mSpeedTestConnection, BIND_AUTO_CREATE);
  }

  @Override
  protected void onStop() {
    super.onStop();

    // Stop the speed test service if the activity is finishing.
    mPingAnimation.stop();
    // Clears the display registered in onServiceConnected before unbinding, so it no longer points
    // at this stopped activity.
    if (mSpeedTestService != null) {
      mSpeedTestService.setDisplay(null, null);
    }
    unbindService(mSpeedTestConnection);
    // Rotation or backgrounding leaves the service running so the next instance can rebind; only a
    // finishing activity stops it.
    if (isFinishing()) {
      stopService(new Intent(getApplicationContext(), SpeedTestService.class));
    }
  }

  @Override
  public void readyForFirstTimeStart() {
    // First-time start passes true, so declining the Wi-Fi warning closes the activity.
    showWarningOrStartTest(true);
  }

  @Override
  public void showSpeedTestAnimation() {
    mRunningTest = true;
    // Clearing results here is what makes onSaveInstanceState save an interruption result if the
    // activity is recreated mid-run.
    mResults = null;

    mResultsContainer.setVisibility(View.GONE);
    mButterflyView.setVisibility(View.VISIBLE);
    mPingAnimation.start();
  }

  @Override
  public void showProgressText(String text) {
    mProgressTextView.setText(text);
  }

  @Override
  public void showResultsCard(ConnectivityResultDescriptions resultDescriptions) {
    mResults = resultDescriptions;
    // Leaves the running state; a save from now on stores these results.
    mRunningTest = false;

    // The raw ping and download values are sent as strings, one event each.
    mAnalytics.sendEvent(
        Analytics.Category.CONNECTIVITY_TEST, Analytics.Action.PING_LATENCY_RESULT,
            String.valueOf(resultDescriptions.pingResult));
    mAnalytics.sendEvent(
        Analytics.Category.CONNECTIVITY_TEST, Analytics.Action.DOWNLOAD_SPEED_RESULT,
            String.valueOf(resultDescriptions.downloadResult));

    // The title may contain HTML markup, so it is parsed with Html.fromHtml and stored as a
    // spannable.
    mResultsContainer.setVisibility(View.VISIBLE);

    // Render the HTML markup in the results title.
    ((TextView) mResultsContainer.findViewById(R.id.connectivity_results_title))
        .setText(
            Html.fromHtml(resultDescriptions.title),
            TextView.BufferType.SPANNABLE);
    ((TextView) mResultsContainer.findViewById(R.id.connectivity_results_download))
        .setText(resultDescriptions.downloadDescription);
    ((TextView) mResultsContainer.findViewById(R.id.connectivity_results_download_speed))
        .setText(resultDescriptions.downloadSpeedDescription);
    ((TextView) mResultsContainer.findViewById(R.id.connectivity_results_ping))
        .setText(resultDescriptions.pingDescription);
    ((TextView) mResultsContainer.findViewById(R.id.connectivity_results_ping_latency))
        .setText(resultDescriptions.pingLatencyDescription);
    ((TextView) mResultsContainer.findViewById(R.id.connectivity_results_connection))
        .setText(getNetworkName());

    // The results card replaces the animation, reversing what showSpeedTestAnimation did.
    mPingAnimation.stop();
    mButterflyView.setVisibility(View.GONE);
  }

  /**
   * If wifi is connected, starts the test. Otherwise, presents a warning dialog.
   *
   * @param finishOnCancel whether to close the activity when the test is cancelled
   */
  private void showWarningOrStartTest(final boolean finishOnCancel) {
    // Only the non-Wi-Fi branch asks first; both the confirm button and the direct path call
    // startTest on the bound service.
    if (isWifiConnected()) {
      mSpeedTestService.startTest();
    } else {
      new AlertDialog.Builder(this)
          .setTitle(R.string.connectivity_test_wifi_warning_title)
          .setMessage(R.string.connectivity_test_wifi_warning_body)
          .setPositiveButton(
              R.string.connectivity_test_wifi_warning_continue,
              new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                  mSpeedTestService.startTest();
                }})
          .setNegativeButton(
              R.string.connectivity_test_wifi_warning_cancel,
              new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                  if (finishOnCancel) {
                    finish();
                  }
                }})
          .show();
    }
  }

  /**
   * @return true if wifi network connected, regardless of internet connectivity.
   */
  private boolean isWifiConnected() {
    Facet facet = mDeviceState.getFacet(FacetId.WIFI_CONNECTED);
    // The facet is refreshed before it is read so the answer reflects the current state; comparing
    // with Boolean.TRUE treats null or non-Boolean values as not connected.
    facet.refresh(this);
    return Boolean.TRUE.equals(facet.getValueObject());
  }

  private String getNetworkName() {
    String networkName = "";
    // Shows the Wi-Fi label when on Wi-Fi; otherwise it shows the carrier-name facet value, cast
    // to String, which may be null.
    if (isWifiConnected()) {
      networkName = getString(R.string.cav_wifi);
    } else {
      Facet facet = mDeviceState.getFacet(FacetId.CELLULAR_CARRIER_NAME);
      facet.refresh(this);
      networkName = (String) facet.getValueObject();
    }
    return networkName;
  }
}
