package com.google.android.apps.cavalry.reporter.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.inject.CavalryService;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.feedback.Feedback;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.libraries.cavalry.components.DeviceState;
import com.google.android.libraries.cavalry.ext.ProductSpecificDataId;
import com.google.android.libraries.cavalry.util.ProductSpecificData;
import com.google.android.libraries.cavalry.util.Util;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Service that sends app feedback through the Google Services Feedback API.
 *
 * Clients get a reference via a ServiceConnection, then use the Binder to generate and send
 * the Feedback.
 */
public class FeedbackService extends CavalryService
    implements GoogleApiClient.ConnectionCallbacks, ResultCallback<Status> {

  private static final String LOG_TAG = FeedbackService.class.getSimpleName();

  private static final Pattern SILENT_FEEDBACK_OK_EMAIL_PATTERN =
      Pattern.compile(".*@(google|gmail)\\.com$");

  private GoogleApiClient apiClient = null;
  private final IBinder binder = new FeedbackServiceBinder();

  @Inject DeviceState mDeviceState;

  /** Whether feedback from the given account email may be sent silently. */
  public static boolean isSilentFeedbackOk(String email) {
    // A null email makes matcher() throw a NullPointerException.
    return SILENT_FEEDBACK_OK_EMAIL_PATTERN.matcher(email).matches();
  }
  /**
   * BIND_AUTO_CREATE creates the service if it is not running, and its onCreate() then starts the
   * API connection.
   */
  public static void bind(Context context, ServiceConnection connection) {
    Intent intent = new Intent(context, FeedbackService.class);
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
  }

  @Override
  public void onConnected(Bundle bundle) {
    Log.i(LOG_TAG, "API connected");
  }

  @Override
  public void onConnectionSuspended(int i) {
    Log.i(LOG_TAG, "API suspended");
  }

  @Override
  public void onResult(Status status) {
    Log.i(LOG_TAG, status.getStatus().toString());
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Log.i(LOG_TAG, "Service created");
    connect();
  }

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    component.inject(this);
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    Log.i(LOG_TAG, "Service destroyed");
    // Disconnects a client that is connected or still connecting; a client that never started is
    // left alone.
    if (apiClient != null && (apiClient.isConnected() || apiClient.isConnecting())) {
      apiClient.disconnect();
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    Log.i(LOG_TAG, "Service bound");
    return binder;
  }

  /**
   * Builds a Feedback API client. The ConnectionCallbacks methods will be notified once the
   * connection is established.
   *
   * This client builder does not set a GoogleAccount.
   */
  private GoogleApiClient buildClient() {
    return new GoogleApiClient.Builder(this)
        .addApi(Feedback.API)
        .addConnectionCallbacks(this)
        .build();
  }

  /**
   * Builds the client once and reuses it on later calls.
   */
  private void connect() {
    if (apiClient == null) {
      apiClient = buildClient();
    }

    // The security provider install runs before every connect attempt made here.
    if (!apiClient.isConnected() || apiClient.isConnecting()) {
      // Make sure the security provider is installed before connecting.
      try {
        ProviderInstaller.installIfNeeded(this);
      } catch (GooglePlayServicesNotAvailableException
          | GooglePlayServicesRepairableException e) {
        Log.e(LOG_TAG, "Unable to install the gCore security provider: " + e);
        // On failure the client stays built but unconnected, and nothing here retries.
        return;
      }
      apiClient.connect();
    }
  }

  /**
   * The FeedbackServiceBinder class is used to communicate with clients with feedback requests.
   */
  public class FeedbackServiceBinder extends Binder {

    /**
     * Starts the feedback flow by using the Google Services Feedback API.
     *
     * @param activity Activity of whose window to take a screenshot.
     */
    public void sendAppFeedback(Activity activity) {
      Log.i(LOG_TAG, "Sending app feedback...");
      ProductSpecificData productSpecificData = new ProductSpecificData();
      // Marks the report as app feedback in the product-specific data bundle.
      productSpecificData.putPsd(ProductSpecificDataId.APP_FEEDBACK, "true");

      // The screenshot comes from the given activity's window, so the activity must still have a
      // window.
      Feedback.startFeedback(apiClient,
          Util.getScreenshot(activity),
          productSpecificData.getBundle());
    }
  }
}
