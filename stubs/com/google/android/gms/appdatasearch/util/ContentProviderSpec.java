// Stand-in for the Play Services content provider spec: the corpora an app's tables feed.
package com.google.android.gms.appdatasearch.util;

/** The corpora served from the tables behind one content provider authority. */
public class ContentProviderSpec {

  /** The authority of the provider through which the index reads the tables. */
  public final String authority;
  public final CorpusTableMapping[] corpusTableMappings;

  public ContentProviderSpec(String authority, CorpusTableMapping[] corpusTableMappings) {
    this.authority = authority;
    this.corpusTableMappings = corpusTableMappings;
  }
}
