// Stand-in for the Play Services corpus table mapping: which table rows make a search corpus.
package com.google.android.gms.appdatasearch.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A corpus made of the rows of a table that satisfy a condition: the URI column names each
 * document and each section is read from a column.
 */
public class CorpusTableMapping {

  private final String mCorpusName;
  private final String mTable;
  private final String mUriColumn;
  private final Map<String, String> mSectionColumns;
  private final String mCondition;

  private CorpusTableMapping(Builder builder) {
    mCorpusName = builder.mCorpusName;
    mTable = builder.mTable;
    mUriColumn = builder.mUriColumn;
    mSectionColumns = Collections.unmodifiableMap(new LinkedHashMap<>(builder.mSectionColumns));
    mCondition = builder.mCondition;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getCorpusName() {
    return mCorpusName;
  }

  public String getTable() {
    return mTable;
  }

  public String getUriColumn() {
    return mUriColumn;
  }

  /** Section name to column name, in the order they were added. */
  public Map<String, String> getSectionColumns() {
    return mSectionColumns;
  }

  /** The SQL condition rows must satisfy, or null for every row. */
  public String getCondition() {
    return mCondition;
  }

  /** Builds a CorpusTableMapping. */
  public static class Builder {
    private String mCorpusName;
    private String mTable;
    private String mUriColumn;
    private final Map<String, String> mSectionColumns = new LinkedHashMap<>();
    private String mCondition;

    public Builder corpus(String corpusName) {
      mCorpusName = corpusName;
      return this;
    }

    public Builder table(String table) {
      mTable = table;
      return this;
    }

    public Builder uriColumn(String uriColumn) {
      mUriColumn = uriColumn;
      return this;
    }

    public Builder columnForSection(String sectionName, String column) {
      mSectionColumns.put(sectionName, column);
      return this;
    }

    public Builder condition(String condition) {
      mCondition = condition;
      return this;
    }

    public CorpusTableMapping build() {
      return new CorpusTableMapping(this);
    }
  }
}
