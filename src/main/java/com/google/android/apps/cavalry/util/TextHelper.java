package com.google.android.apps.cavalry.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;

/**
 * Text styling helpers.
 */
public class TextHelper {
  /**
   * Gives the buttons of a shown dialog the Material accent colour of the dialog's theme. Must be
   * called after show(), since the buttons exist only then.
   */
  public static void materializeDialog(AlertDialog dialog) {
    TypedValue accent = new TypedValue();
    if (!dialog.getContext().getTheme()
        .resolveAttribute(android.R.attr.colorAccent, accent, true)) {
      return;
    }
    for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
        DialogInterface.BUTTON_NEUTRAL}) {
      Button button = dialog.getButton(which);
      if (button != null) {
        button.setTextColor(accent.data);
      }
    }
  }
}
