/*
 * Exposes the content manifest's entries as readable files. getResourceUri builds a content URI
 * whose path is the entry path; openAssetFile strips the leading slash and asks ContentManifestDao
 * for a descriptor; getType guesses the MIME type from the URI's file extension. Queries return
 * null and every write throws.
 */
package com.google.android.apps.cavalry.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.android.apps.cavalry.db.ContentManifestDao;
import com.google.android.apps.cavalry.inject.CavalryApplicationComponent;
import com.google.android.apps.cavalry.inject.CavalryContentProvider;

import java.io.FileNotFoundException;

import javax.inject.Inject;

/**
 * Serves the content files of the content manifest, bundled or downloaded, as
 * content://<authority>/<entry path>.
 */
public class ContentFileProvider extends CavalryContentProvider {
  /**
   * URIs from getResourceUri reach this provider only if it is registered under this authority.
   */
  private static final String AUTHORITY = "com.google.android.apps.cavalry.contentfileprovider";

  @Inject ContentManifestDao manifestDao;

  /** Returns the URI of the manifest entry with the given path. */
  public static Uri getResourceUri(Context context, String path) {
    // The context is not used. Uri.Builder puts a "/" before a relative path once an authority is
    // set, which openAssetFile strips again.
    return new Uri.Builder().scheme("content").authority(AUTHORITY).path(path).build();
  }

  @Override
  public void injectSelf(CavalryApplicationComponent component) {
    component.inject(this);
  }

  @Override
  public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
    // The path without its leading "/" is the entry name.
    AssetFileDescriptor fd = manifestDao.getEntryAssetFileDescriptor(uri.getPath().substring(1));
    // A null descriptor means the manifest has no such entry, and the caller's open fails with
    // FileNotFoundException.
    if (fd == null) {
      throw new FileNotFoundException("No content entry for " + uri);
    }
    return fd;
  }

  @Override
  public String getType(Uri uri) {
    // For ".../img/a.png" the extension is "png"; a URI with no known extension yields a null
    // type.
    return MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // No cursor is offered for any URI.
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
