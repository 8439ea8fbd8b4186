// Stand-in for the analytics library's ClientIdProvider (not in the tree): the app install's client
// id, a random UUID made once and kept in private preferences.
package com.google.android.gms.analytics.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ClientIdProvider {
  private static final String PREFS_NAME = "analytics_client";
  private static final String KEY_CLIENT_ID = "client_id";

  private final Context context;
  private String clientId;

  ClientIdProvider(Context context) {
    this.context = context;
  }

  /** Reads (or makes and stores) the id on first use, which may block on disk. */
  public synchronized String blockingGetClientId() {
    if (clientId == null) {
      SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
      clientId = prefs.getString(KEY_CLIENT_ID, null);
      if (clientId == null) {
        clientId = UUID.randomUUID().toString();
        prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
      }
    }
    return clientId;
  }
}
