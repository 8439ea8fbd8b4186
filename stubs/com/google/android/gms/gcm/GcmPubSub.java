// Stand-in for the Play Services class of the same name: topic subscriptions. The messaging server
// is not rebuilt; each subscription is recorded on the device in the app's SharedPreferences file
// "gcm_pubsub" (topic -> registration token).
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.regex.Pattern;

/** Subscribes registration tokens to topics. */
public class GcmPubSub {

  private static final String PREFS_NAME = "gcm_pubsub";
  private static final Pattern TOPIC_PATTERN = Pattern.compile("/topics/[a-zA-Z0-9-_.~%]+");

  private final SharedPreferences mPrefs;

  private GcmPubSub(Context context) {
    mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static GcmPubSub getInstance(Context context) {
    return new GcmPubSub(context);
  }

  /**
   * Subscribes the token to the topic, which must have the form {@code /topics/<name>}.
   *
   * @throws IllegalArgumentException for a missing token or a topic of another form
   */
  public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
    if (registrationToken == null || registrationToken.isEmpty()) {
      throw new IllegalArgumentException("Invalid registration token: " + registrationToken);
    }
    if (topic == null || !TOPIC_PATTERN.matcher(topic).matches()) {
      throw new IllegalArgumentException("Invalid topic name: " + topic);
    }
    if (!mPrefs.edit().putString(topic, registrationToken).commit()) {
      throw new IOException("Could not record the subscription to " + topic);
    }
  }
}
