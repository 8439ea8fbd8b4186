/*
 * Diagnostic action with id 3 and no arguments that opens the dead pixel test screen.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.activities.DeadPixelTestActivity;

import java.util.List;

public class DeadPixelTest extends DiagnosticAction {
  public DeadPixelTest() {
    super(3);
  }

  @Override
  protected void apply(Context context, List<Argument> args) {
    // An explicit intent names the activity class directly; nothing from args is passed to it.
    Intent intent = new Intent(context, DeadPixelTestActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected String getAppliedDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.diagtest_deadpixel_title);
  }
}
