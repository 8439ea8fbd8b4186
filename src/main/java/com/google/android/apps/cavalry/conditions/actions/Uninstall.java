/*
 * Opens the system uninstall prompt for the package named in its one STRING argument; it cannot be
 * undone.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.google.android.apps.cavalry.R;

import java.util.List;

class Uninstall extends Action {
  Uninstall() {
    super(2, ArgumentType.STRING);
  }

  @Override
  protected void apply(Context context, List<Argument> args) {
    // The package: scheme makes the URI identify an installed package, e.g.
    // "package:com.example.app" for the argument "com.example.app".
    Uri packageUri = Uri.parse("package:" + args.get(0).getString());
    Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
    // NEW_TASK lets the activity start from a non-activity context such as a service.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected String getAppliedDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.uninstalled_description, args.get(0).toString());
  }

  @Override
  protected String getApplyDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.uninstall_description, args.get(0).toString());
  }

  @Override
  public boolean launchesActivity() {
    return true;
  }
}
