// Stand-in for the search index service of the Play Services host, run in this process: indexes
// the table rows of registered corpora and answers queries on them.
package com.google.android.gms.search.queries.internal;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.appdatasearch.DocumentId;
import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.appdatasearch.util.CorpusTableMapping;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.queries.GlobalQueryCall;
import com.google.android.gms.search.queries.QueryCall;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The search index. A corpus holds the documents read, through the app's content provider at
 * content://authority/table, from the rows of its table that satisfy its condition: one per row,
 * named by the URI column, with one section per mapped column. A registered corpus is read on
 * first use and again on each indexCorpus. A query matches documents
 * that have every query term as a word (or word prefix) of a section; global queries search the
 * corpora that open only part of their table by a condition.
 */
public class SearchQueriesService extends Binder implements ISearchQueriesService {

  private static final String TAG = "SearchQueriesService";
  private static final int INTERNAL_ERROR = 8;

  /** Corpora by package name and corpus name. */
  private static final Map<String, Corpus> sCorpora = new LinkedHashMap<>();

  public SearchQueriesService() {
    attachInterface(this, DESCRIPTOR);
  }

  /** Registers the corpora of a package, served by the provider of the authority. */
  public static synchronized void registerCorpora(String packageName, ContentResolver resolver,
      String authority, CorpusTableMapping[] mappings) {
    for (CorpusTableMapping mapping : mappings) {
      sCorpora.put(key(packageName, mapping.getCorpusName()),
          new Corpus(packageName, resolver, authority, mapping));
    }
  }

  /** Reads the rows of the corpus into the index; false if they cannot be read. */
  public static boolean indexCorpus(String packageName, ContentResolver resolver,
      String authority, CorpusTableMapping mapping) {
    Corpus corpus = new Corpus(packageName, resolver, authority, mapping);
    try {
      corpus.documents();
    } catch (SQLException e) {
      Log.e(TAG, "Cannot index corpus " + mapping.getCorpusName(), e);
      return false;
    }
    synchronized (SearchQueriesService.class) {
      sCorpora.put(key(packageName, mapping.getCorpusName()), corpus);
    }
    return true;
  }

  private static String key(String packageName, String corpusName) {
    return packageName + "/" + corpusName;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public void query(QueryCall.Request request, zzb<QueryCall.Response> callback)
      throws RemoteException {
    List<Corpus> corpora = new ArrayList<>();
    synchronized (SearchQueriesService.class) {
      for (Corpus corpus : sCorpora.values()) {
        if (corpus.mPackageName.equals(request.packageName) && (request.corpora == null
            || contains(request.corpora, corpus.mMapping.getCorpusName()))) {
          corpora.add(corpus);
        }
      }
    }
    QueryCall.Response response = new QueryCall.Response();
    boolean prefixMatch = request.spec != null && request.spec.prefixMatch;
    boolean wantUris = request.spec != null && request.spec.wantUris;
    try {
      response.documents = search(corpora, request.query, request.start, request.limit,
          prefixMatch, wantUris);
      response.status = Status.zzali;
    } catch (SQLException e) {
      response.status = new Status(INTERNAL_ERROR, e.toString());
    }
    callback.zza(response);
  }

  @Override
  public void globalQuery(GlobalQueryCall.Request request, zzb<GlobalQueryCall.Response> callback)
      throws RemoteException {
    List<Corpus> corpora = new ArrayList<>();
    synchronized (SearchQueriesService.class) {
      for (Corpus corpus : sCorpora.values()) {
        if (corpus.mMapping.getCondition() != null) {
          corpora.add(corpus);
        }
      }
    }
    GlobalQueryCall.Response response = new GlobalQueryCall.Response();
    try {
      response.documents = search(corpora, request.query, request.start, request.limit, true,
          true);
      response.status = Status.zzali;
    } catch (SQLException e) {
      response.status = new Status(INTERNAL_ERROR, e.toString());
    }
    callback.zza(response);
  }

  private static boolean contains(String[] names, String name) {
    for (String n : names) {
      if (n.equals(name)) {
        return true;
      }
    }
    return false;
  }

  /** The matches after the first start ones, at most limit, in corpus and row order. */
  private static SearchResults search(List<Corpus> corpora, String query, int start, int limit,
      boolean prefixMatch, boolean wantUris) {
    Set<String> terms = words(query);
    List<DocumentId> ids = new ArrayList<>();
    List<Bundle> sections = new ArrayList<>();
    int skip = start;
    search:
    for (Corpus corpus : corpora) {
      for (Document document : corpus.documents()) {
        if (ids.size() >= limit) {
          break search;
        }
        if (!terms.isEmpty() && document.matches(terms, prefixMatch) && skip-- <= 0) {
          ids.add(new DocumentId(corpus.mPackageName, corpus.mMapping.getCorpusName(),
              wantUris ? document.mUri : null));
          sections.add(document.mSections);
        }
      }
    }
    return new SearchResults(
        ids.toArray(new DocumentId[ids.size()]), sections.toArray(new Bundle[sections.size()]));
  }

  /** The lower-case words of a text. */
  private static Set<String> words(String text) {
    Set<String> words = new HashSet<>();
    if (text != null) {
      for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
        if (!word.isEmpty()) {
          words.add(word);
        }
      }
    }
    return words;
  }

  /** A corpus and, once read, its documents. */
  private static class Corpus {
    final String mPackageName;
    final ContentResolver mResolver;
    final Uri mTableUri;
    final CorpusTableMapping mMapping;
    private List<Document> mDocuments;

    Corpus(String packageName, ContentResolver resolver, String authority,
        CorpusTableMapping mapping) {
      mPackageName = packageName;
      mResolver = resolver;
      mTableUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
          .appendPath(mapping.getTable()).build();
      mMapping = mapping;
    }

    synchronized List<Document> documents() {
      if (mDocuments == null) {
        Map<String, String> sectionColumns = mMapping.getSectionColumns();
        List<String> columns = new ArrayList<>();
        columns.add(mMapping.getUriColumn());
        columns.addAll(sectionColumns.values());
        List<Document> documents = new ArrayList<>();
        Cursor cursor = mResolver.query(mTableUri, columns.toArray(new String[columns.size()]),
            mMapping.getCondition(), null, null);
        if (cursor == null) {
          throw new SQLException("No provider for " + mTableUri);
        }
        try {
          while (cursor.moveToNext()) {
            Bundle sections = new Bundle();
            Set<String> words = new HashSet<>();
            int column = 1;
            for (String section : sectionColumns.keySet()) {
              String text = cursor.getString(column++);
              sections.putString(section, text);
              words.addAll(words(text));
            }
            documents.add(new Document(cursor.getString(0), sections, words));
          }
        } finally {
          cursor.close();
        }
        mDocuments = documents;
      }
      return mDocuments;
    }
  }

  /** An indexed row. */
  private static class Document {
    final String mUri;
    final Bundle mSections;
    final Set<String> mWords;

    Document(String uri, Bundle sections, Set<String> words) {
      mUri = uri;
      mSections = sections;
      mWords = words;
    }

    /** Whether every term is a word of a section, or with prefixMatch begins one. */
    boolean matches(Set<String> terms, boolean prefixMatch) {
      for (String term : terms) {
        if (!mWords.contains(term) && !(prefixMatch && hasPrefix(term))) {
          return false;
        }
      }
      return true;
    }

    private boolean hasPrefix(String prefix) {
      for (String word : mWords) {
        if (word.startsWith(prefix)) {
          return true;
        }
      }
      return false;
    }
  }
}
