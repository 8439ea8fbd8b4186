// Stand-in for the Play Services class of the same name: starts a help Intent, or the fallback
// support page when nothing on the device shows help.
package com.google.android.gms.googlehelp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Launches help Intents built by {@link GoogleHelp#buildHelpIntent()}. */
public class GoogleHelpLauncher {

  private final Activity mActivity;

  public GoogleHelpLauncher(Activity activity) {
    mActivity = activity;
  }

  /**
   * Starts the help Intent when something on the device resolves it; otherwise opens its fallback
   * support Uri, if any, with ACTION_VIEW.
   */
  public void launch(Intent helpIntent) {
    if (helpIntent.resolveActivity(mActivity.getPackageManager()) != null) {
      mActivity.startActivity(helpIntent);
      return;
    }
    Uri fallbackSupportUri = helpIntent.getParcelableExtra(GoogleHelp.EXTRA_FALLBACK_SUPPORT_URI);
    if (fallbackSupportUri != null) {
      mActivity.startActivity(new Intent(Intent.ACTION_VIEW, fallbackSupportUri));
    }
  }
}
