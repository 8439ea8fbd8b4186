// Stand-in for the Play Services search document id: package, corpus and URI of an indexed
// document.
package com.google.android.gms.appdatasearch;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Names a document of the search index. */
public class DocumentId implements SafeParcelable {

  public static final DocumentIdCreator CREATOR = new DocumentIdCreator();

  final int mVersionCode;
  final String mPackageName;
  /** The corpus name. */
  final String zzOn;
  /** The document URI. */
  final String zzOo;

  DocumentId(int versionCode, String packageName, String corpusName, String uri) {
    mVersionCode = versionCode;
    mPackageName = packageName;
    zzOn = corpusName;
    zzOo = uri;
  }

  public DocumentId(String packageName, String corpusName, String uri) {
    this(1, packageName, corpusName, uri);
  }

  public String getUri() {
    return zzOo;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    DocumentIdCreator.zza(this, parcel, flags);
  }
}
