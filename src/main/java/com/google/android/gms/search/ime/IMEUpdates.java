/*
 * Declares the client calls for IME updates and a wrapper for the broadcast Intent that announces
 * them. Both calls take a GoogleApiClient and return a PendingResult, and getIMEUpdates also takes
 * a limit and a byte token. IMENotification builds notification Intents with an int "type" extra
 * and a String "corpus" extra, and reads them back.
 */
package com.google.android.gms.search.ime;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public abstract interface IMEUpdates
{
  public abstract PendingResult<GetCorpusHandlesRegisteredForIMECall.Response> getCorpusHandlesRegisteredForIME(GoogleApiClient paramGoogleApiClient);

  public abstract PendingResult<GetIMEUpdatesCall.Response> getIMEUpdates(GoogleApiClient paramGoogleApiClient, int paramInt, byte[] paramArrayOfByte);

  public static final class IMENotification
  {
	public static final String INTENT_ACTION = "com.google.android.gms.icing.IME_NOTIFICATION";
    public static final int TYPE_NEW_DATA = 0;
    public static final int TYPE_REMOVE_CORPUS = 1;
    private final Intent mIntent;

    private IMENotification(Intent paramIntent)
    {
      this.mIntent = paramIntent;
    }

    public static final IMENotification createFromIntent(Intent paramIntent)
    {
      // paramIntent must be non-null. An Intent with another action or no type extra is logged and
      // yields null, so callers must check the result.
      if ((INTENT_ACTION.equals(paramIntent.getAction())) && (paramIntent.hasExtra("type")))
        return new IMENotification(paramIntent);
      Log.e("SearchIndex", "Bad IME notification action " + paramIntent);
      return null;
    }

    public static final Intent createNewDataNotification(String paramString)
    {
      // The literal 0 here and 1 below equal TYPE_NEW_DATA and TYPE_REMOVE_CORPUS, which is what
      // getType returns.
      return new Intent(INTENT_ACTION).putExtra("type", 0).putExtra("corpus", paramString);
    }

    public static final Intent createRemoveCorpusNotification(String paramString)
    {
      return new Intent(INTENT_ACTION).putExtra("type", 1).putExtra("corpus", paramString);
    }

    public String getCorpusHandle()
    {
      return this.mIntent.getStringExtra("corpus");
    }

    public int getType()
    {
      return this.mIntent.getExtras().getInt("type");
    }
  }
}
