// Stand-in for the Play Services class of the same name: the app instance's id and its tokens,
// kept on the device in the app's own SharedPreferences file "instance_id".
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

/** The id of this app instance and the tokens issued under it. */
public class InstanceID {

  private static final String PREFS_NAME = "instance_id";
  private static final String KEY_ID = "id";
  private static final SecureRandom RANDOM = new SecureRandom();

  private final SharedPreferences mPrefs;

  private InstanceID(Context context) {
    mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  public static InstanceID getInstance(Context context) {
    return new InstanceID(context);
  }

  /** Deletes the id and every token issued under it; the next token comes with a new id. */
  public synchronized void deleteInstanceID() throws IOException {
    if (!mPrefs.edit().clear().commit()) {
      throw new IOException("Could not delete the instance id");
    }
  }

  /**
   * Returns the token that lets the entity (a sender id) reach this instance for the scope. It is
   * made on the first request and kept until the instance id is deleted.
   */
  public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
    String key = "token|" + authorizedEntity + "|" + scope;
    String token = mPrefs.getString(key, null);
    if (token == null) {
      SharedPreferences.Editor editor = mPrefs.edit();
      String id = mPrefs.getString(KEY_ID, null);
      if (id == null) {
        id = randomString(8);
        editor.putString(KEY_ID, id);
      }
      token = id + ":" + randomString(32);
      if (!editor.putString(key, token).commit()) {
        throw new IOException("Could not store the token");
      }
    }
    return token;
  }

  private static String randomString(int byteCount) {
    byte[] bytes = new byte[byteCount];
    RANDOM.nextBytes(bytes);
    return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }
}
