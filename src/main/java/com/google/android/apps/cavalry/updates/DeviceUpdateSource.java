/*
 * Treats the manifest bundled in the app's assets as an update source. It compares the manifest's
 * lastModified and repository with values saved in card preferences, decides whether a new
 * manifest is available, and records the values it saw. Entries are registered in the manifest DAO
 * at their asset paths instead of being copied. checkIfManifestIsNew sets deviceManifestChanged,
 * and updateLastCheckedManifestForThisSource reads it from the same result object, so the check
 * must run first.
 */
package com.google.android.apps.cavalry.updates;

import android.content.SharedPreferences;

import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.cavalry.nano.ContentManifest;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Represents updates that are bundled in with the device. */
@Singleton
public class DeviceUpdateSource extends UpdateSource {

  @Inject
  public DeviceUpdateSource() {}

  public static class DeviceUpdateResult extends UpdateSource.UpdateResult {
    boolean deviceManifestChanged = false;
  }

  @Override
  protected UpdateResult newUpdate() {
    return new DeviceUpdateResult();
  }

  @Override
  protected Analytics.Category getAnalyticsCategory() {
    return Analytics.Category.DEVICE_UPDATE;
  }

  @Override
  protected String getLastUpdateThisSourceLocalePrefKey() {
    return "LAST_DEVICE_UPDATE_LOCALE";
  }

  @Override
  protected void checkIfManifestIsNew(UpdateResult resultObj) {
    DeviceUpdateResult result = (DeviceUpdateResult) resultObj;

    // Have we seen this manifest version before?
    SharedPreferences p = CardPreferences.get(mContext);
    // The defaults of -1 and null make the manifest count as changed whenever nothing is saved
    // yet; for example, a first run with lastModified 5 compares 5 against -1.
    long lastDeviceManifestVersion =
        p.getLong("LAST_DEVICE_UPDATE_VERSION", -1);
    String lastDeviceManifestRepository =
        p.getString("LAST_DEVICE_UPDATE_REPOSITORY", null);
    if (result.manifest.lastModified != lastDeviceManifestVersion ||
        !result.manifest.repository.equals(lastDeviceManifestRepository)) {
      result.deviceManifestChanged = true;
    }

    // An invalid previous update forces a new manifest even if nothing changed. An unchanged
    // manifest is not new, and only a changed one is passed to the base class check.
    if (result.previousUpdateInvalid) {
      result.newManifestAvailable = true;
    } else if(!result.deviceManifestChanged) {
      result.newManifestAvailable = false;
    } else {
      super.checkIfManifestIsNew(result);
    }
  }

  @Override
  protected void updateLastCheckedManifestForThisSource(UpdateResult resultObj) {
    DeviceUpdateResult result = (DeviceUpdateResult) resultObj;

    // If the bundled manifest changed and no update is needed, register matching entries from assets.
    if (result.deviceManifestChanged && !result.updateAvailable) {
      cleanupDuplicates(result);
    }

    SharedPreferences.Editor prefsEditor = CardPreferences.get(mContext).edit()
        .putString("LAST_DEVICE_UPDATE_REPOSITORY", result.manifest.repository)
        .putLong("LAST_DEVICE_UPDATE_VERSION", result.manifest.lastModified);
    if (result.previousUpdateInvalid) {
      // We want to be sure to do retry if the previous retrieval was invalid.
      prefsEditor.remove("WEB_MANIFEST_LAST_MODIFIED");
    }
    prefsEditor.apply();
  }

  /**
   * Marks the result as needing content cleanup, then re-registers under ASSETS each entry whose
   * saved digest equals the bundled md5Digest. Entries with no saved digest, or a different one,
   * are left as they are.
   */
  private void cleanupDuplicates(DeviceUpdateResult result) {
    result.needsContentCleanup = true;
    for (ContentManifest.Entry entry : result.manifest.entry) {
      String savedMessageDigest = mManifestDao.getEntryMessageDigest(entry.path);
      if (savedMessageDigest != null && savedMessageDigest.equals(entry.md5Digest)) {
        mManifestDao.registerEntry(entry, ContentManifestDao.Location.ASSETS, entry.path);
      }
    }
  }

  @Override
  public InputStream getInputStream(String source, UpdateResult updateResult) throws IOException {
    // The source is read as a path inside the app's assets and the update result is not used; a
    // missing asset raises IOException.
    return mContext.getAssets().open(source);
  }

  @Override
  protected void update(ContentManifest.Entry entry, UpdateResult result) throws IOException {
    mManifestDao.registerEntry(entry, ContentManifestDao.Location.ASSETS, entry.path);
  }
}
