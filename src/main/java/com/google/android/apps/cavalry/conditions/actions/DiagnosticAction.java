/*
 * Shared base for diagnostic tests: every subclass gets the same run-test button label and reports
 * that it launches an activity, leaving apply and the applied description to the subclass.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.res.Resources;

import com.google.android.apps.cavalry.R;

import java.util.List;

public abstract class DiagnosticAction extends Action {
  protected DiagnosticAction(int id, ArgumentType... types) {
    super(id, types);
  }

  @Override
  protected String getApplyDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.button_run_diagnostic_test);
  }

  @Override
  public boolean launchesActivity() {
    return true;
  }
}
