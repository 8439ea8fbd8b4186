// Stand-in for the Play Services class of the same name: the request for a help screen, put into a
// help Intent as extras.
package com.google.android.gms.googlehelp;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.feedback.ThemeSettings;

import java.util.Map;

/** Describes a help request and builds the Intent that shows it. */
public final class GoogleHelp {

  static final String ACTION_HELP = "com.google.android.gms.googlehelp.HELP";
  static final String EXTRA_HELP_CENTER_CONTEXT = "EXTRA_HELP_CENTER_CONTEXT";
  static final String EXTRA_FALLBACK_SUPPORT_URI = "EXTRA_FALLBACK_SUPPORT_URI";
  static final String EXTRA_GOOGLE_ACCOUNT = "EXTRA_GOOGLE_ACCOUNT";
  static final String EXTRA_PRODUCT_SPECIFIC_DATA = "EXTRA_PRODUCT_SPECIFIC_DATA";
  static final String EXTRA_THEME = "EXTRA_THEME";
  static final String EXTRA_PRIMARY_COLOR = "EXTRA_PRIMARY_COLOR";

  private final String mHelpCenterContext;
  private ThemeSettings mThemeSettings;
  private Uri mFallbackSupportUri;
  private Account mGoogleAccount;
  private Map<String, String> mProductSpecificData;

  public GoogleHelp(String helpCenterContext) {
    mHelpCenterContext = helpCenterContext;
  }

  public GoogleHelp setThemeSettings(ThemeSettings themeSettings) {
    mThemeSettings = themeSettings;
    return this;
  }

  /** Sets the page opened when nothing on the device shows the help screen. */
  public GoogleHelp setFallbackSupportUri(Uri fallbackSupportUri) {
    mFallbackSupportUri = fallbackSupportUri;
    return this;
  }

  public GoogleHelp setGoogleAccount(Account googleAccount) {
    mGoogleAccount = googleAccount;
    return this;
  }

  public GoogleHelp setProductSpecificData(Map<String, String> productSpecificData) {
    mProductSpecificData = productSpecificData;
    return this;
  }

  /** Returns the help Intent, carrying this request as extras; GoogleHelpLauncher starts it. */
  public Intent buildHelpIntent() {
    Intent intent =
        new Intent(ACTION_HELP)
            .putExtra(EXTRA_HELP_CENTER_CONTEXT, mHelpCenterContext)
            .putExtra(EXTRA_FALLBACK_SUPPORT_URI, mFallbackSupportUri)
            .putExtra(EXTRA_GOOGLE_ACCOUNT, mGoogleAccount);
    if (mThemeSettings != null) {
      intent.putExtra(EXTRA_THEME, mThemeSettings.getTheme());
      intent.putExtra(EXTRA_PRIMARY_COLOR, mThemeSettings.getPrimaryColor());
    }
    if (mProductSpecificData != null) {
      Bundle psd = new Bundle();
      for (Map.Entry<String, String> entry : mProductSpecificData.entrySet()) {
        psd.putString(entry.getKey(), entry.getValue());
      }
      intent.putExtra(EXTRA_PRODUCT_SPECIFIC_DATA, psd);
    }
    return intent;
  }

  /**
   * Draws the activity's window (its decor view) into a new bitmap. Returns null when the window
   * has not been laid out yet.
   */
  public static Bitmap getScreenshot(Activity activity) {
    View view = activity.getWindow().getDecorView();
    if (view.getWidth() <= 0 || view.getHeight() <= 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }
}
