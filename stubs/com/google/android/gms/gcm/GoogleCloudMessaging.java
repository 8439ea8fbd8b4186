// Stand-in for the Play Services class of the same name: upstream messages. The messaging server
// is not rebuilt; send validates each message and keeps it, as sent, in this instance's upstream
// queue, which getSentMessages() reads. getInstance answers the one instance of the application
// context (a new one when that context changes), as the original keeps one per process.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Sends upstream messages. */
public class GoogleCloudMessaging {

  private static Context sContext;
  private static GoogleCloudMessaging sInstance;

  private final List<Bundle> mSentMessages = new ArrayList<>();

  private GoogleCloudMessaging() {}

  public static synchronized GoogleCloudMessaging getInstance(Context context) {
    if (sContext != context.getApplicationContext()) {
      sContext = context.getApplicationContext();
      sInstance = new GoogleCloudMessaging();
    }
    return sInstance;
  }

  /**
   * Sends the data upstream to {@code to} (a {@code <sender id>@google.com} address) under the
   * given message id.
   *
   * @throws IllegalArgumentException when the address or the message id is missing
   */
  public void send(String to, String msgId, Bundle data) throws IOException {
    if (to == null || to.isEmpty()) {
      throw new IllegalArgumentException("Missing 'to'");
    }
    if (msgId == null || msgId.isEmpty()) {
      throw new IllegalArgumentException("Missing message id");
    }
    Bundle message = data == null ? new Bundle() : new Bundle(data);
    message.putString("google.to", to);
    message.putString("google.message_id", msgId);
    synchronized (mSentMessages) {
      mSentMessages.add(message);
    }
  }

  /** Returns the messages sent so far, oldest first, each with its "google.to" and id. */
  public List<Bundle> getSentMessages() {
    synchronized (mSentMessages) {
      return new ArrayList<>(mSentMessages);
    }
  }
}
