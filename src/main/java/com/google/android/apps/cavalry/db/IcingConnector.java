package com.google.android.apps.cavalry.db;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.android.gms.appdatasearch.QuerySpecification;
import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.search.SearchIndex;
import com.google.android.gms.search.queries.QueryCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Connects to AppDataSearch ('Icing') and searches the index populated from the local SQLite db.
 * For standard SQL access, call DbHelper.getReadableDatabase() and
 * DbHelper.getWritableDatabase() directly.
 */
@Singleton
public class IcingConnector {

  private static final String LOG_TAG =  IcingConnector.class.getSimpleName();
  private static final long CONNECT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);
  private static final long DISCONNECT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

  private final GoogleApiClient mSearchClient;
  private final Handler mHandler;
  /**
   * Guards mSearchClient across connect, query and disconnect, so mDisconnect cannot drop the
   * connection in the middle of a search.
   */
  private final Object mLock = new Object();
  private Context mContext;

  /**
   * Disconnects from Icing; posted with a delay after each connect.
   */
  private final Runnable mDisconnect = new Runnable() {
    @Override
    public void run() {
      // Runs on its own thread and waits on mLock, so a search that outlasts the delay finishes
      // before this disconnects, and the main thread never waits for it.
      synchronized (mLock) {
        Log.v(LOG_TAG, "Disconnect requested.");
        if (mSearchClient.isConnected()) {
          mSearchClient.disconnect();
          Log.d(LOG_TAG, "Icing disconnected.");
        } else {
          Log.v(LOG_TAG, "Icing not connected.");
        }
      }
    }
  };

  @Inject DbHelper mDbHelper;
  /**
   * Public constructor used by Dagger.
   */
  @Inject
  public IcingConnector(@ApplicationContext Context context) {
    this.mContext = context;
    mSearchClient = new GoogleApiClient.Builder(context)
        .addApi(SearchIndex.QUERIES_API)
        .build();

    HandlerThread disconnectThread = new HandlerThread(LOG_TAG);
    disconnectThread.start();
    mHandler = new Handler(disconnectThread.getLooper());
  }


  /**
   * Helper that asynchronously searches for tips using Icing.
   */
  private PendingResult<QueryCall.Response> pendingSearchCards(String searchQuery) {
    // Searches only the local corpus, taking the first 50 matches from offset 0 with prefix
    // matching. wantUris lets getIdsFromSearch read tip ids from the document URIs.
    return SearchIndex.QueriesApi.query(
        mSearchClient,
        searchQuery,
        mContext.getPackageName(),
        new String[] {mDbHelper.getLocalCorpusTableMapping().getCorpusName()},
        0 /* queryOffset */,
        50 /* queryMatchLimit */,
        // Returns raw data URIs in the Response object for items matching the query.
        new QuerySpecification.Builder().wantUris(true).prefixMatch(true).build());
  }

  /**
   * Parse the search response and return the list of document ids.
   */
  private List<String> getIdsFromSearch(QueryCall.Response response) {
    ArrayList<String> ids = new ArrayList<String>();

    // A null response or document list gives an empty list, so callers never get null.
    if (response == null || response.documents == null) {
      Status status = null != response ? response.getStatus() : null;
      Log.e(LOG_TAG, new StringBuilder(29).append("Null query response. Status: ").append(status)
          .toString());
    } else {
      // Response is not null. Collect the document ids.
      Iterator iterator = response.documents.iterator();
      while (iterator.hasNext()) {
        SearchResults.Result result = (SearchResults.Result) iterator.next();
        ids.add(result.getDocumentId().getUri());
      }
    }
    return ids;
  }

  /**
   * Starts connecting to Icing if not already connected. Blocks until connected. Must be run on
   * a background thread.
   *
   * @return True if connected, false if there was an error.
   */
  private boolean connectLocked() {
    // Caller must hold mLock. The pending disconnect is cancelled first so it cannot fire while
    // the connection is reused. Each success reposts it, so the client drops 10 s after the last
    // connect.
    Log.v(LOG_TAG, "Connect requested.");
    // If a disconnect was pending, cancel it.
    mHandler.removeCallbacks(mDisconnect);
    if (!mSearchClient.isConnected()) {
      // Waits up to 30 s. A null or failed result returns false, and no disconnect is scheduled.
      ConnectionResult result = mSearchClient.blockingConnect(
          CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
      if (result == null) {
        Log.e(LOG_TAG, "Could not connect to GoogleApiClient.");
        return false;
      } else if (!result.isSuccess()) {
        String resultString = result.toString();
        Log.e(LOG_TAG, resultString.length() != 0
            ? "Could not connect to GoogleApiClient. Result: ".concat(resultString)
            : new String("Could not connect to GoogleApiClient. Result: "));
        return false;
      }

      Log.d(LOG_TAG, "Icing connected");

    } else {
      Log.v(LOG_TAG, "Icing already connected.");
    }

    // Connection succeeded. Disconnect if no one requests it within the disconnect timeout.
    mHandler.postDelayed(mDisconnect, DISCONNECT_TIMEOUT_MILLIS);
    return true;
  }

  /**
   * Returns a list of tip ids matching the input query. Note that this triggers a call to Icing.
   * Must be run on a background thread.
   */
  public List<String> searchTipCardIds(String query) {
    synchronized (mLock) {
      List<String> resultIds;

      // A failed connection yields an empty list, the same as a search with no matches.
      if (!connectLocked()) {
        // This method will have already logged an error.
        resultIds = new ArrayList<String>();
      } else {
        // Wait for Icing to return search results.
        QueryCall.Response response = (QueryCall.Response) pendingSearchCards(query).await();
        resultIds = getIdsFromSearch(response);
      }
      return resultIds;
    }
  }

  /**
   * Notifies the index that the tipcards table has been modified, for both the global and the
   * local corpus.
   *
   * @return true if both corpora were updated successfully.
   */
  public boolean updateSearchIndex() {
    // Both calls run before the results are combined, so a failed global update does not skip the
    // local one.
    boolean incrementalUpdateGlobal =
        mDbHelper.onTableChanged(mDbHelper.getGlobalCorpusTableMapping());
    boolean incrementalUpdateLocal =
        mDbHelper.onTableChanged(mDbHelper.getLocalCorpusTableMapping());
    return incrementalUpdateGlobal && incrementalUpdateLocal;
  }
}
