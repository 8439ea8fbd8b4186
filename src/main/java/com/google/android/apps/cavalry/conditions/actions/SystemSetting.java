/*
 * Changes a named value in Settings.System from two arguments, the setting name as a STRING and a
 * value of the subclass's type. Undo works by reading the setting's current value before apply and
 * pairing it with the same name; IntegerValue supplies the integer read and write.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.Log;

import com.google.android.apps.cavalry.R;

import java.util.ArrayList;
import java.util.List;

abstract class SystemSetting extends Action {
  private static final String LOG_TAG = SystemSetting.class.getSimpleName();
  /**
   * Type used to wrap the value read back for undo, matching the second declared argument type.
   */
  private ArgumentType valueClass;

  SystemSetting(int id, ArgumentType valueClass) {
    super(id, ArgumentType.STRING, valueClass);
    this.valueClass = valueClass;
  }

  protected String getSetting(List<Argument> args) {
    return args.get(0).getString();
  }

  @Override
  protected void apply(Context context, List<Argument> args) {
    ContentResolver resolver = context.getContentResolver();
    putSystemSetting(resolver, getSetting(args), args.get(1));
  }

  @Override
  public List<Argument> getUndoArgs(Context context, List<Argument> applyArgs) {
    List<Argument> undoArgs = new ArrayList<Argument>();
    // Reuses the setting name unchanged; e.g. apply args ("x", 5) with a current value of 30 give
    // undo args ("x", 30).
    undoArgs.add(applyArgs.get(0));
    try {
      Object systemSetting = getSystemSetting(context.getContentResolver(),
          getSetting(applyArgs));
      undoArgs.add(new Argument(systemSetting, valueClass));
    } catch (Settings.SettingNotFoundException e) {
      Log.wtf(LOG_TAG, "Invalid system setting: " + getSetting(applyArgs));
      // A setting that does not exist yet has no previous value to restore, so the action is
      // reported as not undoable.
      undoArgs = null;
    }
    return undoArgs;
  }

  @Override
  protected String getAppliedDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.system_setting_description, args.get(0).toString(),
        args.get(1).toString());
  }

  @Override
  protected String getApplyDescription(Resources res, List<Argument> args) {
    // Apply and applied texts are identical, both naming the setting and value.
    return getAppliedDescription(res, args);
  }

  @Override
  public boolean launchesActivity() {
    return false;
  }

  protected abstract void putSystemSetting(ContentResolver resolver, String setting,
      Argument value);

  protected abstract Object getSystemSetting(ContentResolver resolver, String setting)
      throws Settings.SettingNotFoundException;

  static class IntegerValue extends SystemSetting {
    IntegerValue() {
      super(8, ArgumentType.INTEGER);
    }

    @Override
    protected void putSystemSetting(ContentResolver resolver, String setting, Argument value) {
      Settings.System.putInt(resolver, setting, value.getInteger());
    }

    @Override
    protected Object getSystemSetting(ContentResolver resolver, String setting)
        throws Settings.SettingNotFoundException {
      // Throws SettingNotFoundException when the setting is absent, which getUndoArgs turns into
      // null.
      return Settings.System.getInt(resolver, setting);
    }
  }
}
