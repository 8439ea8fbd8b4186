/*
 * Passes the first argument's string to AppUtil.openUrl; the constructor gives LearnMoreAction the
 * value 4 and a single STRING argument type.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.Context;

import com.google.android.apps.cavalry.util.AppUtil;

import java.util.List;

/** Opens the website given as the only argument. */
public class LaunchWebsite extends LearnMoreAction {
  LaunchWebsite() {
    super(4, ArgumentType.STRING);
  }

  @Override
  protected void apply(Context context, List<Argument> args) {
    // An empty argument list throws IndexOutOfBoundsException here.
    AppUtil.openUrl(context, args.get(0).getString());
  }
}
