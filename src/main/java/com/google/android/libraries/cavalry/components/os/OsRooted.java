package com.google.android.libraries.cavalry.components.os;

import android.os.Build;
import android.util.Log;

import java.io.File;

/**
 * Provides root device detection with 3 test cases.
 */
class OsRooted {
  private static final CharSequence DEV_KEYS = "dev-keys";
  private static final CharSequence TEST_KEYS = "test-keys";
  private static final String LOG_TAG = OsRooted.class.getSimpleName();
  private static final String SUPERUSER_APK_PATH = "/system/app/Superuser.apk";
  private static final String TEST_SU_BIN_CMD = "test -f /system/xbin/su";
  private static final int SUCCESS = 0;

  /**
   * Returns true if any check succeeds. Checks run in this order and stop at the first true one.
   */
  static boolean determineRootStatus() {
    return isDevOrTestKeys()
      || hasSuperUserApk()
      || hasSuperUserBinary();
  }

  /** try running test to look for offending su binary.
      exitValue() is success only if test exits with a success code. */
  private static boolean hasSuperUserBinary() {
    Process proc = null;
    try {
      // The shell test command exits with 0 only if the su file exists.
      proc = Runtime.getRuntime().exec(TEST_SU_BIN_CMD);
      final int exitValue = proc.waitFor();
      Log.i(LOG_TAG, String.format("Test SU: %d", Integer.valueOf(exitValue)));
      return exitValue == SUCCESS;
    }
    catch (Exception e) {
      Log.i(LOG_TAG, "Could not exec test.");
      return false;
    }
    finally {
      if (proc != null) {
        proc.destroy();
      }
    }
  }

  /** Look for SUPERUSER package */
  private static boolean hasSuperUserApk() {
    final boolean hasSuperUserApk = new File(SUPERUSER_APK_PATH).exists();
    Log.i(LOG_TAG, hasSuperUserApk ? "Has SU.apk" : "No SU.apk");
    return hasSuperUserApk;
  }

  /** Test if the build is a "test-keys" or "dev-keys" build. */
  private static boolean isDevOrTestKeys() {
    String buildTags = Build.TAGS;
    Log.i(LOG_TAG, buildTags);
    // A null TAGS value counts as neither test-keys nor dev-keys.
    return buildTags != null
      && (buildTags.contains(TEST_KEYS)
          || buildTags.contains(DEV_KEYS));
  }
}
