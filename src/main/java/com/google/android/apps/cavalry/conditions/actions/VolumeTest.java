/*
 * Action that starts the volume test screen when applied and describes itself with one fixed
 * string resource, whatever its arguments.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.activities.VolumeTestActivity;

import java.util.List;

/** Opens the volume test screen. */
public class VolumeTest extends DiagnosticAction {

  public VolumeTest() {
    super(7);
  }

  @Override
  protected void apply(Context context, List<Argument> arguments) {
    // The argument list is not read; the activity is started from the given context alone.
    VolumeTestActivity.start(context);
  }

  @Override
  protected String getAppliedDescription(Resources resources, List<Argument> arguments) {
    return resources.getString(R.string.volume_test_description);
  }
}
