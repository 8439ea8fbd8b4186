package com.google.android.apps.cavalry.updates;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.db.TipCardsDao;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.cavalry.util.AppUtil;
import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.cavalry.nano.ContentManifest;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.io.BaseEncoding;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

/**
 * A source of content updates. This class retrieves conditions and other assets from a common
 * source and stores them. Subclasses supply the streams the data is read from; this class handles
 * the process by which the local database is updated.
 *
 * <p>The use of a single manifest for the entire application's content is an implicit assumption.
 */
public abstract class UpdateSource {
  /**
   * Static so cleanupInternalStorage, which has no instance, can log under this tag.
   */
  private static final String STATIC_LOG_TAG = UpdateSource.class.getSimpleName();

  public static final String CARDS_FILE = "conditions.pb";

  public static final String CARDS_DIR = "cards";

  public static final String RESOURCES_DIR = "resources";

  protected static final String MANIFEST_PATH = "manifest";

  public static final long VERSION_INVALID = -1;

  public static final long NO_LAST_MODIFIED = -1;

  protected final String mLogTag = this.getClass().getSimpleName();

  @Inject
  Analytics mAnalytics;

  @Inject
  @ApplicationContext
  Context mContext;

  @Inject
  ContentManifestDao mManifestDao;

  @Inject
  TipCardsDao mTipCardsDao;

  /**
   * Walks the tree depth-first and deletes every file whose path relative to the root is not in
   * allValidFiles. It returns false on the first failed delete, which stops the rest of the walk.
   */
  private static boolean cleanupInternalStorageHelper(
      File internalStorageRoot, File currentLocation, Set<String> allValidFiles) {
    if (currentLocation.isDirectory()) {
      for (File f : currentLocation.listFiles()) {
        if (!cleanupInternalStorageHelper(internalStorageRoot, f, allValidFiles)) {
          return false;
        }
      }
      // Remove a directory other than the root only once it is empty.
      if (currentLocation != internalStorageRoot && currentLocation.listFiles().length <= 0) {
        return AppUtil.delete(currentLocation);
      } else {
        return true;
      }
    } else {
      // The directory URI ends in a separator, so relativizing gives a manifest-style path. For
      // example, root .../files/ and file .../files/resources/a.png give "resources/a.png".
      String relativePath = internalStorageRoot.toURI().relativize(currentLocation.toURI()).getPath();
      // Short-circuits, so a listed file is kept and only an unlisted one is deleted.
      return allValidFiles.contains(relativePath) || AppUtil.delete(currentLocation);
    }
  }

  /**
   * Static synchronized, so it locks UpdateSource.class, the same lock checkForAndPerformUpdates
   * holds. Cleanup and an update from any subclass therefore never overlap.
   */
  public static synchronized boolean cleanupInternalStorage(ContentManifestDao contentManifestDao) {
    try {
      Set<String> allValidFiles =
          contentManifestDao.getAllSavedFilesAtLocation(ContentManifestDao.Location.INTERNAL_STORAGE);

      File internalStorageRoot = contentManifestDao.getInternalStorageDirectory();
      boolean internalStorageCleanupFinished =
          cleanupInternalStorageHelper(internalStorageRoot, internalStorageRoot, allValidFiles);
      // Runs even when the tree walk failed. The result is only combined afterwards.
      boolean oldUpdateFormatCleanupFinished = contentManifestDao.removeOldInternalStorageDirectories();

      return internalStorageCleanupFinished && oldUpdateFormatCleanupFinished;
    } catch (SQLiteException sqliteEx) {
      Log.e(STATIC_LOG_TAG, "Error cleaning up internal storage", sqliteEx);
      return false;
    }
  }

  /**
   * Listens for the results of an update.
   */
  public interface UpdateListener {

    /**
     * Called when the AsyncTask which performs the update completes.
     */
    public void onUpdateResult(UpdateResult result);
  }

  /**
   * Stores information about the state of the last update.
   */
  public static class UpdateResult {
    boolean newManifestAvailable;
    boolean mightHaveUpdatedManifest;
    public boolean hadErrors;

    @VisibleForTesting
    Exception error = null;

    ContentManifest.Manifest manifest = null;

    /**
     * Indicates the status of some additional actions taken before performing the update.
     */
    UpdateResult preUpdateResult = null;

    int syncNumber = -1;

    Locale locale = Locale.getDefault();

    /**
     * True if an update was found.
     */
    public boolean updateAvailable = false;

    /**
     * True if activities which depend on data managed by this source should be reloaded.
     */
    public boolean shouldReloadActivity = false;

    /**
     * True if the content stored on disk should be cleaned up.
     */
    public boolean needsContentCleanup = false;

    /**
     * Indicates a previous update failed.
     */
    public boolean previousUpdateInvalid = false;

    boolean localeChanged = false;
    boolean localeChangedSinceLastUpdateFromThisSource = false;
  }

  /**
   * Attempts to perform an update, returning the result in a callback. This happens on a separate
   * thread using an AsyncTask.
   */
  public void updateAsync(final UpdateListener callback) {
    // doInBackground runs off the main thread, and onPostExecute delivers the result on the main
    // thread.
    new AsyncTask<Void, Void, UpdateResult>() {
      @Override
      protected UpdateResult doInBackground(Void... args) {
        return checkForAndPerformUpdates();
      }

      @Override
      protected void onPostExecute(UpdateResult result) {
        // A null callback is allowed and just drops the result.
        if (callback != null) {
          callback.onUpdateResult(result);
        }
      }
    }.execute();
  }

  /**
   * Method for creating a new blank update.
   */
  protected abstract UpdateResult newUpdate();

  /**
   * Convenience method to check for and perform updates.
   *
   * Executes in the following order: preUpdate, checkForUpdates, (abort if no update available)
   * startUpdate, updateContent, updateCards, finishUpdate.
   */
  protected UpdateResult checkForAndPerformUpdates() {
    // Class-level lock, shared with cleanupInternalStorage, serializes updates across all
    // subclasses and instances.
    synchronized (UpdateSource.class) {
      Log.d(mLogTag, "Checking for updates.");

      UpdateResult update = newUpdate();
      try {
        update.preUpdateResult = preUpdate();
        checkPreUpdateResults(update);

        // Exit if nothing is available.
        checkForUpdates(update);
        if (!update.updateAvailable) {
          return update; // No update is available, return.
        }

        startUpdate(update);
        updateContent(update);
        updateCards(update);
        // Stale manifest rows are pruned only after content and cards both succeeded. Any earlier
        // exception skips this and finishUpdate.
        mManifestDao.removeEntriesNotInManifest(update.manifest);
        finishUpdate(update);

      } catch (Exception e) {
        Log.e(mLogTag, "Error performing update.", e);
        update.hadErrors = true;
        update.error = e;
        mAnalytics.sendEvent(getAnalyticsCategory(), Analytics.Action.ERROR, e.toString());
      }

      // shouldReloadActivity may already be true from the pre-update result. Here it is only
      // added, never cleared.
      if (!update.hadErrors && update.updateAvailable) {
        update.shouldReloadActivity = true;
      }

      return update;
    }
  }

  /**
   * Performs additional actions before the update. Returns their result, or null if there are none.
   */
  protected UpdateResult preUpdate() {
    return null;
  }

  /**
   * If the pre-update result indicates that the activity should be reloaded, or that the content
   * cleanup should be run again, carries those flags over to the given result.
   */
  private void checkPreUpdateResults(UpdateResult postUpdateResult) {
    UpdateResult pre = postUpdateResult.preUpdateResult;
    if (pre != null) {
      if (pre.shouldReloadActivity) {
        postUpdateResult.shouldReloadActivity = true;
      }
      if (pre.needsContentCleanup) {
        postUpdateResult.needsContentCleanup = true;
      }
    }
  }

  /**
   * Performs a quick check to remotely or locally determine whether an update is available.
   *
   * <p>If we cannot determine whether an update is available, this should not throw.
   */
  protected void checkMightHaveUpdatedManifest(UpdateResult updateResult) throws IOException {
    // By default the quick check always says yes, so the manifest is fetched on every check.
    updateResult.mightHaveUpdatedManifest = true;
  }

  /**
   * Determine if the manifest is newer than what is saved on the phone. Assumes that the
   * manifest has already been downloaded.
   */
  protected void checkIfManifestIsNew(UpdateResult updateResult) {
    SharedPreferences prefs = CardPreferences.get(mContext);
    long savedManifestVersion = prefs.getLong("MANIFEST_VERSION", VERSION_INVALID);
    String savedRepository = prefs.getString("MANIFEST_REPOSITORY", null);

    // A different repository counts as new even if its lastModified is older. A missing saved
    // repository (null) also counts as new.
    updateResult.newManifestAvailable = !updateResult.manifest.repository.equals(savedRepository)
        || updateResult.manifest.lastModified > savedManifestVersion;
  }

  abstract protected Analytics.Category getAnalyticsCategory();

  private String getAnalyticsLabel(ContentManifest.Manifest manifest) {
    return manifest.repository + " - " + manifest.lastModified;
  }

  abstract protected String getLastUpdateThisSourceLocalePrefKey();

  /**
   * Opens a stream for a file with a given path.
   */
  protected abstract InputStream getInputStream(String path, UpdateResult manifest)
      throws IOException;

  /**
   * Updates the saved entry so that it matches the new entry.
   */
  protected abstract void update(ContentManifest.Entry entry, UpdateResult result)
      throws IOException;

  /**
   * Determines whether the locale differs from the one used by the last update, overall and for
   * this source.
   */
  private void checkIfLocaleChanged(UpdateResult updateResult) {
    SharedPreferences prefs = CardPreferences.get(mContext);

    String lastUpdateLocale = prefs.getString("LAST_UPDATE_LOCALE", null);
    String lastUpdateLocaleForThisSource =
        prefs.getString(getLastUpdateThisSourceLocalePrefKey(), null);

    // A missing preference (null) counts as a change, so the first run always sees a locale
    // change.
    updateResult.localeChanged = !updateResult.locale.toString().equals(lastUpdateLocale);
    updateResult.localeChangedSinceLastUpdateFromThisSource =
        !updateResult.locale.toString().equals(lastUpdateLocaleForThisSource);
  }

  /**
   * Records the manifest last checked by this source.
   */
  abstract protected void updateLastCheckedManifestForThisSource(UpdateResult result);

  /**
   * Checks for updates, recording in result whether one is available.
   */
  private void checkForUpdates(UpdateResult result) throws IOException {
    mManifestDao.open();

    SharedPreferences preferences = CardPreferences.get(mContext);
    long lastModified = preferences.getLong("MANIFEST_VERSION", VERSION_INVALID);
    // MANIFEST_VERSION is absent either before any update or after startUpdate removed it and
    // finishUpdate never ran.
    result.previousUpdateInvalid = (lastModified == VERSION_INVALID);

    checkIfLocaleChanged(result);
    checkMightHaveUpdatedManifest(result);

    // The manifest is downloaded only if the locale changed or the quick check allows it.
    if (result.localeChanged || result.localeChangedSinceLastUpdateFromThisSource
        || result.mightHaveUpdatedManifest) {
      getManifest(result);
      checkIfManifestIsNew(result);

      // A locale change for this source alone fetches the manifest but is not an update by itself.
      // Only the app-wide locale change or a new manifest triggers one.
      if (result.newManifestAvailable || result.localeChanged) {
        result.updateAvailable = true;

        String reason;
        String label;
        if (result.newManifestAvailable) {
          reason = "manifest changed";
          label = getAnalyticsLabel(result.manifest);
        } else {
          reason = "locale changed";
          label = result.locale.toString();
        }

        Log.d(mLogTag, "Found update (" + reason + " to " + label + ")");
        mAnalytics.sendEvent(getAnalyticsCategory(), Analytics.Action.FOUND_UPDATE_AVAILABLE, label);
      } else {
        Log.d(mLogTag, "No updates are available.");
        updateLastCheckedManifestForThisSource(result);
        mAnalytics.sendEvent(getAnalyticsCategory(), Analytics.Action.NO_AVAILABLE_UPDATES, "Expensive Check");
      }
    } else {
      Log.d(mLogTag, "Quick check showed no updates are available.");
      mAnalytics.sendEvent(getAnalyticsCategory(), Analytics.Action.NO_AVAILABLE_UPDATES, "Quick Check");
    }
  }

  /**
   * Checks the md5 digest of a given file.
   */
  protected void checkDigest(ContentManifest.Entry entry, byte[] md5Digest)
      throws IOException {
    // Guava's base16 is uppercase hex, and equals is case-sensitive, so entry.md5Digest must be
    // uppercase to match.
    String newlyComputedDigest = BaseEncoding.base16().encode(md5Digest);

    if (!newlyComputedDigest.equals(entry.md5Digest)) {
      throw new IOException("Downloaded incorrect or corrupted file: " + entry.path +
          " - md5 digests do not match: expected = " + entry.md5Digest +
          " actual = " + newlyComputedDigest);
    }
  }

  /**
   * Retrieves the manifest file, storing it in the UpdateResult.
   */
  private void getManifest(UpdateResult result) throws IOException {
    InputStream in = null;
    try {
      in = getInputStream(MANIFEST_PATH, result);
      // The whole manifest is read into memory before parsing.
      result.manifest = ContentManifest.Manifest.parseFrom(ByteStreams.toByteArray(in));
    } finally {
      if (in != null) {
        in.close();
      }
    }
  }

  /**
   * Starts an update, clearing the saved manifest version and advancing the sync number.
   */
  private void startUpdate(UpdateResult result) {
    Log.d(mLogTag, "Starting update to manifest: " + getAnalyticsLabel(result.manifest) +
        " locale: " + result.locale.toString());

    SharedPreferences sharedPrefs = CardPreferences.get(mContext);
    // Removed before any content is written, so a crash or failure mid-update leaves
    // VERSION_INVALID. Since any lastModified above -1 is then newer, the next check retries the
    // update.
    sharedPrefs.edit().remove("MANIFEST_VERSION").apply();

    // Starts at 1 when no sync number has been stored.
    result.syncNumber = sharedPrefs.getInt("SYNC_NUMBER", 0) + 1;
    sharedPrefs.edit().putInt("SYNC_NUMBER", result.syncNumber).apply();
  }

  /**
   * Finishes an update, marking its status as up to date.
   */
  private void finishUpdate(UpdateResult result) {
    // The manifest version is written back only here, after every step succeeded. This marks the
    // update complete.
    updateLastCheckedManifestForThisSource(result);
    SharedPreferences sharedPrefs = CardPreferences.get(mContext);
    sharedPrefs.edit()
        .putString("LAST_UPDATE_LOCALE", result.locale.toString())
        .putString(getLastUpdateThisSourceLocalePrefKey(), result.locale.toString())
        .putLong("MANIFEST_VERSION", result.manifest.lastModified)
        .putString("MANIFEST_REPOSITORY", result.manifest.repository)
        .apply();

    Log.d(mLogTag, "Update successful!");
    mAnalytics.sendEvent(getAnalyticsCategory(), Analytics.Action.SUCCESS, getAnalyticsLabel(result.manifest));
  }

  /**
   * Performs updates to the entries under the resources directory.
   */
  private void updateContent(UpdateResult result) throws IOException {
    // Set before the loop, so a failure partway through still reports that cleanup is needed.
    result.needsContentCleanup = true;
    for (ContentManifest.Entry entry : result.manifest.entry) {
      // Only "resources/" entries are handled here. Conditions under "cards/" go through
      // updateCards.
      if (entry.path.startsWith(RESOURCES_DIR + File.separator)) {
        update(entry, result);
      }
    }
  }

  /**
   * Builds the path of the conditions file, given the name of a subdirectory of "cards/".
   */
  private String getCardsPathForSubDir(String subdir) {
    // For example, subdir "fr" gives "cards/fr/conditions.pb".
    return CARDS_DIR + File.separator + subdir + File.separator + CARDS_FILE;
  }

  /**
   * Generate the possible paths for looking up conditions, given a Locale. The first path that is
   * found in the manifest entries will be used.
   *
   * @return a list of possible paths to look for, in descending order of precedence
   */
  private List<String> getCardsPaths(Locale locale) {
    List<String> paths = new ArrayList<>();

    // In "cards", first try the language code and the country code.
    if (!locale.getCountry().trim().isEmpty()) {
      paths.add(
          getCardsPathForSubDir(
              (locale.getLanguage() + "_" + locale.getCountry())));
    }

    // Then try the language code alone.
    paths.add(getCardsPathForSubDir(locale.getLanguage()));

    return paths;
  }

  /**
   * Search for an entry in the manifest with the given path.
   */
  private ContentManifest.Entry searchForEntry(ContentManifest.Manifest manifest, String path) {
    for (ContentManifest.Entry e : manifest.entry) {
      if (path.equals(e.path)) {
        return e;
      }
    }
    return null;
  }

  /**
   * Finds the appropriate conditions file for the current locale.
   */
  private ContentManifest.Entry getAppropriateCardsEntry(UpdateResult result) {
    Locale locale = result.locale;

    List<String> paths = getCardsPaths(locale);

    ContentManifest.Entry cardsEntry;

    // Do a lookup for each of these, in order.
    boolean isClosestMatch = true;
    Iterator<String> it = paths.iterator();
    while (it.hasNext()) {
      String path = it.next();
      cardsEntry = searchForEntry(result.manifest, path);

      if (cardsEntry != null) {
        Log.d(mLogTag, "Found conditions entry: " + path);
        if (isClosestMatch) {
          mAnalytics.sendEvent(
              Analytics.Category.LOCALE, Analytics.Action.MATCHED, locale.toString());
        } else {
          mAnalytics.sendEvent(
              Analytics.Category.LOCALE,
              Analytics.Action.BASE_LANG_FALLBACK,
              locale.toString());
        }
        return cardsEntry;
      }
      // Any match after the first candidate is logged as a fallback. With no country, the
      // language-only path is the first candidate and counts as the closest match.
      isClosestMatch = false;
    }

    // Found nothing for that locale. Try english.
    Log.d(mLogTag, "Could not find appropriate conditions for Locale: " + locale);

    String path = getCardsPathForSubDir("en");
    cardsEntry = searchForEntry(result.manifest, path);
    if (cardsEntry == null) {
      // Thrown when neither the locale paths nor "cards/en" exist. checkForAndPerformUpdates
      // reports it as an update error.
      throw new IllegalArgumentException("Could not find english conditions in manifest.");
    } else {
      Log.d(mLogTag, "Fell back to english conditions.");
      mAnalytics.sendEvent(
          Analytics.Category.LOCALE,
          Analytics.Action.EN_FALLBACK,
          locale.toString());
      return cardsEntry;
    }
  }

  /**
   * Updates cards if their md5 digest has changed.
   */
  private void updateCards(UpdateResult result) throws IOException, NoSuchAlgorithmException {
    SharedPreferences sharedPrefs = CardPreferences.get(mContext);
    String cardsMessageDigest = sharedPrefs.getString("CARDS_MESSAGE_DIGEST", null);
    ContentManifest.Entry cardsEntry = getAppropriateCardsEntry(result);

    // A missing stored digest (null) never matches, so cards are always rewritten after an
    // interrupted card update.
    if (!cardsEntry.md5Digest.equals(cardsMessageDigest)) {
      updateCards(cardsEntry, result);
    }
  }

  /**
   * Updates cards and stores their message digest.
   */
  private void updateCards(ContentManifest.Entry cardsEntry, UpdateResult update)
      throws IOException, NoSuchAlgorithmException {
    // MD5 is required to verify the manifest digest. If it is unavailable,
    // NoSuchAlgorithmException aborts the update.
    MessageDigest cardDigest = java.security.MessageDigest.getInstance("MD5");
    DigestInputStream in = null;
    try {
      in = new DigestInputStream(getInputStream(cardsEntry.path, update), cardDigest);

      SharedPreferences sharedPrefs = CardPreferences.get(mContext);
      // Cleared before writing cards, so a failed or mismatched write leaves no digest and forces
      // a rewrite next time.
      sharedPrefs.edit().remove("CARDS_MESSAGE_DIGEST").apply();

      boolean successful = mTipCardsDao.setAllCards(in);
      if (!successful) {
        throw new IOException("Tried to update, but no cards were inserted in the database.");
      }

      // The digest covers only the bytes setAllCards read through the stream. It is checked after
      // the database write, and a mismatch throws before the new digest is stored.
      checkDigest(cardsEntry, cardDigest.digest());
      sharedPrefs.edit().putString("CARDS_MESSAGE_DIGEST", cardsEntry.md5Digest).apply();
      Log.d(mLogTag, "Updated cards.");
    } finally {
      if (in != null) {
        in.close();
      }
    }
  }
}
