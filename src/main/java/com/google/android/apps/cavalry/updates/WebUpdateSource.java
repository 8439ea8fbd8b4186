/*
 * Downloads content files over HTTP for the update steps of its base class, which calls these
 * overrides. newUpdate creates a WebUpdateResult holding the base URL.
 * checkMightHaveUpdatedManifest records the manifest's Last-Modified time in that result, and
 * updateLastCheckedManifestForThisSource later saves it to preferences. update copies each changed
 * entry into internal storage under a sync-numbered file name, checking its MD5. Each override
 * casts its argument to WebUpdateResult, so it must receive the object that newUpdate returned.
 */
package com.google.android.apps.cavalry.updates;

import android.util.Log;

import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.preferences.CardPreferences;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.cavalry.nano.ContentManifest;
import com.google.common.annotations.VisibleForTesting;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Downloads and installs content updates from the publicly-accessible web. */
@Singleton
public class WebUpdateSource extends UpdateSource {

  /** Result for WebUpdateSource.newUpdate(). */
  public static class WebUpdateResult extends UpdateSource.UpdateResult {
    /**
     * Every content path and "manifest" are appended to this prefix as plain strings, so it must
     * end with its separator; a base ending in "/content/" gives "/content/manifest".
     */
    String baseUrl;
    /**
     * Holds -1 until checkMightHaveUpdatedManifest sets it; updateLastCheckedManifestForThisSource
     * saves whatever value is here.
     */
    long manifestLastModified = -1;

    public WebUpdateResult(String baseUrl) {
      this.baseUrl = baseUrl;
    }
  }

  @Inject DeviceUpdateSource deviceUpdateSource;

  @Inject
  public WebUpdateSource() {}

  @Override
  protected UpdateResult preUpdate() {
    return deviceUpdateSource.checkForAndPerformUpdates();
  }

  @Override
  protected UpdateResult newUpdate() {
    // A CONTENT_URL preference, when present, overrides the packaged content_url resource.
    String baseUrl =
        CardPreferences.get(mContext).getString(
            "CONTENT_URL", mContext.getResources().getString(R.string.content_url));
    return new WebUpdateResult(baseUrl);
  }

  @Override
  protected Analytics.Category getAnalyticsCategory() {
    return Analytics.Category.WEB_UPDATE;
  }

  @Override
  protected String getLastUpdateThisSourceLocalePrefKey() {
    return "LAST_WEB_UPDATE_LOCALE";
  }

  @Override
  protected void checkMightHaveUpdatedManifest(UpdateResult updateResult) throws IOException {
    WebUpdateResult result = (WebUpdateResult) updateResult;
    String manifestUrl = result.baseUrl + "manifest";
    result.manifestLastModified = getLastModified(new URL(manifestUrl));
    long lastManifestUpdate =
        CardPreferences.get(mContext).getLong("WEB_MANIFEST_LAST_MODIFIED", -1);
    // The manifest counts as possibly changed when its timestamp differs from the saved one or the
    // previous update was invalid. On first run the saved default of -1 cannot match, and a
    // missing header reads as 0, which also differs from -1.
    result.mightHaveUpdatedManifest =
        result.manifestLastModified != lastManifestUpdate || result.previousUpdateInvalid;
  }

  @Override
  protected void updateLastCheckedManifestForThisSource(UpdateResult updateResult) {
    WebUpdateResult result = (WebUpdateResult) updateResult;
    CardPreferences.get(mContext)
        .edit()
        .putLong("WEB_MANIFEST_LAST_MODIFIED", result.manifestLastModified)
        .apply();
  }

  @Override
  protected InputStream getInputStream(String path, UpdateResult updateResult) throws IOException {
    WebUpdateResult result = (WebUpdateResult) updateResult;
    String url = result.baseUrl + path;
    return openConnection(new URL(url)).getInputStream();
  }

  @Override
  protected void update(ContentManifest.Entry entry, UpdateResult updateResult) throws IOException {
    WebUpdateResult result = (WebUpdateResult) updateResult;
    // Entries whose MD5 already matches the registered digest are skipped. Registration happens
    // only after download returns, so a download that throws leaves the registry unchanged.
    if (!entry.md5Digest.equals(mManifestDao.getEntryMessageDigest(entry.path))) {
      String versionedPath = versionPath(entry.path, result.syncNumber);
      download(entry, versionedPath, result);
      mManifestDao.registerEntry(entry, ContentManifestDao.Location.INTERNAL_STORAGE, versionedPath);
    }
  }

  /** Returns the path with the sync number in the filename. */
  private String versionPath(String path, int syncNumber) {
    // Inserts "_" and the sync number before the last dot: "img/logo.png" with sync 7 becomes
    // "img/logo_7.png", and "data" with no dot becomes "data_7".
    int extensionIndex = path.lastIndexOf(".");
    String versionedPath;
    if (extensionIndex < 0) {
      versionedPath = new StringBuilder(path.length() + 12).append(path).append("_")
          .append(syncNumber).toString();
    } else {
      String noExtension = path.substring(0 /* begin */, extensionIndex);
      String onlyExtension = path.substring(extensionIndex, path.length() /* exclusive end */);
      versionedPath = new StringBuilder(noExtension.length() + 12 + onlyExtension.length())
          .append(noExtension).append("_").append(syncNumber).append(onlyExtension).toString();
    }
    return versionedPath;
  }

  /** Downloads the file at the specified path into the app's internal memory. */
  private void download(ContentManifest.Entry entry, String versionedPath, WebUpdateResult result)
      throws IOException {
    MessageDigest md5;
    try {
      md5 = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      /* Should never reach here because MD5 is required to be available anyway. */
      throw new UnsupportedOperationException(e);
    }

    InputStream inputStream = null;
    BufferedOutputStream outputStream = null;
    try {
      // The remote file is read from the entry's own path, while the local copy is written under
      // the versioned path.
      inputStream = getInputStream(entry.path, result);
      File outputFile = new File(mManifestDao.getInternalStorageDirectory(), versionedPath);
      File storageDirectory = new File(String.valueOf(mManifestDao.getInternalStorageDirectory()));
      // Rejects versioned paths whose canonical form, after resolving "..", falls outside internal
      // storage.
      if (!isInsideDirectory(storageDirectory, outputFile)) {
        throw new IOException("Entry path is outside the storage directory: " + entry.path);
      }
      File parentFile = outputFile.getParentFile();
      // Creates any subdirectories the path names; the exists check keeps an existing directory
      // from being treated as a mkdirs failure.
      if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
        throw new IOException("Error making parent directory for file: " + outputFile.toString());
      }
      outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
      byte[] buffer = new byte[100 * 1024];
      int bytesRead;
      while ((bytesRead = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0 /* offset */, bytesRead);
        // The digest is fed exactly the bytes that were written, so it covers the stored file
        // without reading it a second time.
        md5.update(buffer, 0 /* offset */, bytesRead);
      }
      outputStream.flush();
    } finally {
      if (outputStream != null) {
        outputStream.close();
      }
      if (inputStream != null) {
        inputStream.close();
      }
    }

    // Runs only after the whole body has been copied and both streams are closed, passing the MD5
    // of the written bytes.
    checkDigest(entry, md5.digest());
    Log.d(mLogTag, "Downloaded entry: " + entry.path);
  }

  /** Returns whether the given file lies within the given directory. */
  private static boolean isInsideDirectory(File directory, File file) throws IOException {
    String base = directory.getCanonicalPath();
    String target = file.getCanonicalPath();
    // The added separator stops sibling names from matching. With base "/data/files", the target
    // "/data/files2/x" fails the prefix "/data/files/", "/data/files/a" passes, and the directory
    // itself fails.
    String prefix = base.endsWith(File.separator) ? base : base + File.separator;
    return target.startsWith(prefix);
  }

  /** Returns the last time the file at the given URL was modified, in milliseconds. */
  @VisibleForTesting
  long getLastModified(URL url) throws IOException {
    HttpURLConnection connection = openConnection(url);
    try {
      // A HEAD request fetches headers only. Opening and closing the input stream sends the
      // request, and getLastModified then reads the Last-Modified header, or 0 when the header is
      // absent.
      connection.setRequestMethod("HEAD");
      connection.getInputStream().close();
      return connection.getLastModified();
    } finally {
      connection.disconnect();
    }
  }

  /**
   * The Play services security provider is installed if needed before every connection this class
   * opens, both the HEAD check and downloads.
   */
  private HttpURLConnection openConnection(URL url) throws IOException {
    try {
      // A failure to install the security provider is reported to callers as an IOException.
      ProviderInstaller.installIfNeeded(mContext);
    } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
      throw new IOException("Unable to install the gCore security provider", e);
    }
    return (HttpURLConnection) url.openConnection();
  }
}
