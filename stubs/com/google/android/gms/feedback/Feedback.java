// Stand-in for the Play Services class of the same name: the feedback API. startFeedback hands the
// screenshot and the product-specific data to the device's bug-report activity in an
// ACTION_BUG_REPORT intent (extras "screenshot": Bitmap, "product_specific_data": Bundle).
package com.google.android.gms.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.zzc;
import com.google.android.gms.common.internal.ClientSettings;

/** Entry point of the feedback API. */
public final class Feedback {

  private static final String EXTRA_SCREENSHOT = "screenshot";
  private static final String EXTRA_PRODUCT_SPECIFIC_DATA = "product_specific_data";

  private static final Api.ClientKey<FeedbackClient> CLIENT_KEY = new Api.ClientKey<>();

  public static final Api<Api.ApiOptions.NoOptions> API =
      new Api<>(
          "Feedback.API",
          new Api.AbstractClientBuilder<FeedbackClient, Api.ApiOptions.NoOptions>() {
            @Override
            public FeedbackClient zza(
                Context context,
                Looper looper,
                ClientSettings settings,
                Api.ApiOptions.NoOptions options,
                GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener listener) {
              return new FeedbackClient(context);
            }
          },
          CLIENT_KEY);

  private Feedback() {}

  /**
   * Starts the feedback flow with the screenshot and the product-specific data. The Status fails
   * when the client is not connected or nothing on the device takes bug reports.
   */
  public static PendingResult<Status> startFeedback(
      GoogleApiClient client, final Bitmap screenshot, final Bundle productSpecificData) {
    return client.zza(
        new zzc.zza<Status, FeedbackClient>(CLIENT_KEY, client) {
          @Override
          protected Status createFailedResult(Status status) {
            return status;
          }

          @Override
          protected void zza(FeedbackClient feedbackClient) {
            setResult(feedbackClient.startFeedback(screenshot, productSpecificData));
          }
        });
  }

  /** The feedback API's client: it connects locally and starts the bug-report activity. */
  private static final class FeedbackClient implements Api.Client {
    private final Context mContext;
    private volatile boolean mConnected;

    FeedbackClient(Context context) {
      mContext = context;
    }

    Status startFeedback(Bitmap screenshot, Bundle productSpecificData) {
      Intent intent =
          new Intent(Intent.ACTION_BUG_REPORT)
              .putExtra(EXTRA_SCREENSHOT, screenshot)
              .putExtra(EXTRA_PRODUCT_SPECIFIC_DATA, productSpecificData)
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (intent.resolveActivity(mContext.getPackageManager()) == null) {
        return new Status(ConnectionResult.API_UNAVAILABLE, "No bug-report activity on the device");
      }
      mContext.startActivity(intent);
      return new Status(ConnectionResult.SUCCESS);
    }

    @Override
    public void connect() {
      mConnected = true;
    }

    @Override
    public void disconnect() {
      mConnected = false;
    }

    @Override
    public boolean isConnected() {
      return mConnected;
    }
  }
}
