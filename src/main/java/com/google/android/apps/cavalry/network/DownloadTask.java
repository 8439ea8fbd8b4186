/*
 * Downloads a URL on a background thread, discarding the bytes, and reports progress to a listener
 * on the UI thread. The listener gets onConnect once the input stream has opened, then either
 * onComplete or onError. The background result is null on success, or an ExceptionWithMessage
 * carrying a localized connection-failed text.
 */
package com.google.android.apps.cavalry.network;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadTask extends AsyncTask<Void, Void, ExceptionWithMessage> {

  private static final int DOWNLOAD_BUFFER_SIZE_BYTES = 4096;

  private final String mUrl;
  private final UrlDownloadListener mListener;

  /**
   * Creates an {@link AsyncTask} to download the contents of an URL.
   *
   * @param url URL to be downloaded.
   * @param listener Notifies the listener when the task connects, when it finishes correctly and
   * when it fails with an error.
   */
  public DownloadTask(String url, UrlDownloadListener listener) {
    mUrl = url;
    mListener = listener;
  }

  @Override
  protected ExceptionWithMessage doInBackground(Void... params) {
    ExceptionWithMessage result = null;
    byte[] downloadedBytesBuffer = new byte[DOWNLOAD_BUFFER_SIZE_BYTES];
    try {
      URL url = new URL(mUrl);
      URLConnection connection = url.openConnection();
      InputStream is = connection.getInputStream();
      try {
        // This leads to onProgressUpdate on the UI thread, which is how the listener learns the
        // connection is open.
        publishProgress();

        // Reads until end of stream or cancellation. The data is thrown away and the buffer is
        // reused.
        while (!isCancelled() && is.read(downloadedBytesBuffer) != -1) {

        }
      } finally {
        // Runs even when a read fails. An IOException from close is caught by the handler below.
        is.close();
      }

    } catch (IOException e) {
      Context context = CavalryApplication.getAppContext();
      // Every IOException becomes the same message, whether it comes from URL parsing, connecting,
      // reading or closing.
      result = new ExceptionWithMessage(
          context.getString(R.string.connectivity_test_connection_failed), e);
    }
    return result;
  }

  @Override
  protected void onPostExecute(@Nullable ExceptionWithMessage message) {
    super.onPostExecute(message);

    // AsyncTask skips onPostExecute for a cancelled task, so after cancellation the listener hears
    // neither outcome.
    if (message == null) {
      mListener.onComplete();
    } else {
      mListener.onError(message);
    }
  }

  @Override
  protected void onProgressUpdate(Void... aVoid) {
    super.onProgressUpdate(aVoid);
    mListener.onConnect();
  }

  public interface UrlDownloadListener {
    void onConnect();

    void onError(ExceptionWithMessage message);

    void onComplete();
  }
}
