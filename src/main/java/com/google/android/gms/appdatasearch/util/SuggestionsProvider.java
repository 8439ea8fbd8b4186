/*
 * Serves search suggestions from the on-device AppDataSearch index through the content-provider
 * query interface. A query call checks the caller's GLOBAL_SEARCH permission and the URI path,
 * takes the query text and result limit from the URI, and passes them to IcingConnector.
 * IcingConnector blocks while it connects a shared GoogleApiClient and runs a global query under
 * one lock. CursorBuilder then turns the results into a MatrixCursor with fixed suggestion
 * columns. After each connection check, a delayed disconnect is rescheduled on a background
 * handler, so the client stays connected through a burst of queries and closes once they stop.
 */
package com.google.android.gms.appdatasearch.util;

import android.Manifest;
import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.search.SearchIndex;
import com.google.android.gms.search.queries.GlobalQueryCall;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A {@link ContentProvider} that provides search suggestions from AppDataSearch data sources.
 * <p>
 * This provider queries the on-device AppDataSearch index. It can be published as a search
 * suggestions provider for {@link SearchManager}.
 */
public final class SuggestionsProvider extends ContentProvider {
    /**
     * Any path that begins with this string is accepted, so "/search_suggest_query/foo" passes the
     * check.
     */
    private static final String EXPECTED_PATH_PREFIX = "/search_suggest_query";
    /**
     * Used only when the URI carries no limit query parameter.
     */
    private static final int DEFAULT_RESULT_LIMIT = 10;
    private static final boolean DBG = false;
    private static final String TAG = "SuggestionsProvider";

    /**
     * Created once in onCreate and shared by every query, so all callers go through the same
     * client and lock.
     */
    private IcingConnector mIcingConnector;

    @Override
    public boolean onCreate() {
        mIcingConnector = new IcingConnector(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Invalid URIs get null rather than an exception, and no permission check is made here,
        // unlike in query.
        return !checkUriCorrect(uri) ? null : SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only, so insert, update and delete all throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // The permission check runs before the URI is validated. A caller without GLOBAL_SEARCH
        // gets a SecurityException even when the URI is bad.
        getContext().enforceCallingPermission(Manifest.permission.GLOBAL_SEARCH, "Access Denied");

        if (!checkUriCorrect(uri)) {
            throw new IllegalArgumentException("Bad Uri.");
        }
        // Blocks the binder thread until the connection and the query finish. For example,
        // ".../search_suggest_query/foo?limit=5" asks for at most 5 results for "foo".
        SearchResults suggestions = mIcingConnector.getSuggestions(getQuery(uri), getLimit(uri));
        // A null result from the connector becomes an empty cursor, not a null return.
        Cursor cursor = CursorBuilder.createSuggestionsCursor(suggestions);
        return cursor;
    }

    private static boolean checkUriCorrect(Uri uri) {
        return uri != null && uri.getPath().startsWith(EXPECTED_PATH_PREFIX);
    }

    private static int getLimit(Uri uri) {
        String limit = uri.getQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT);
        // A limit that is not a number makes parseInt throw NumberFormatException out of query.
        return limit == null ? DEFAULT_RESULT_LIMIT : Integer.parseInt(limit);
    }

    private static String getQuery(Uri uri) {
        // The query text is the final path segment, so "/search_suggest_query/foo" yields "foo".
        String query = uri.getLastPathSegment();
        return query == null ? "" : query;
    }

    /**
     * Owns the single client, the lock that serializes queries against disconnects, and the thread
     * that runs delayed disconnects.
     */
    private static class IcingConnector {
        private static final long CONNECT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);
        private static final long DISCONNECT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

        final GoogleApiClient mClient;
        /**
         * Held for the whole of a connect-and-query sequence and by the disconnect runnable, so a
         * disconnect can never land in the middle of a query.
         */
        final Object mLock = new Object();
        /**
         * Bound to its own looper thread, so delayed disconnects do not run on the binder threads
         * that are blocked inside queries.
         */
        private final Handler mHandler;

        public IcingConnector(Context context) {
            mClient = new GoogleApiClient.Builder(context).addApi(SearchIndex.QUERIES_API).build();
            // The disconnect runs on its own thread, as it waits for the query threads that hold
            // the lock while blocking.
            HandlerThread disconnectThread = new HandlerThread(TAG);
            disconnectThread.start();
            mHandler = new Handler(disconnectThread.getLooper());
        }

        /**
         * Returns null if the connection fails, the call status is not a success, or the documents
         * report an error. Otherwise it returns resp.documents, which may itself be null.
         */
        public SearchResults getSuggestions(String query, int limit) {
            synchronized (mLock) {
                // connectLocked requires mLock to be held, which this synchronized block
                // guarantees.
                if (!connectLocked()) return null;

                // Asks for results from offset 0 up to limit. The await blocks while the lock is
                // held, so concurrent queries run one at a time.
                GlobalQueryCall.Response resp = SearchIndex.QueriesApi.globalQuery(
                        mClient, query, 0, limit, null).await();
                if (!resp.status.isSuccess()) {
                    Log.e(TAG, "Cannot query for suggestions: " + resp.status.getStatusMessage());
                    return null;
                }
                if (resp.documents != null && resp.documents.hasError()) {
                    Log.e(TAG, "Error while query for suggestions: "
                            + resp.documents.getErrorMessage());
                    return null;
                }
                return resp.documents;
            }
        }

        private boolean connectLocked() {
            // Cancels any pending disconnect so that it cannot start while this query is being
            // prepared. A new one is posted once the connection is confirmed.
            mHandler.removeCallbacks(mDisconnect);
            if (!mClient.isConnected()) {
                ConnectionResult connectionResult = mClient.blockingConnect(CONNECT_TIMEOUT_MILLIS,
                        TimeUnit.MILLISECONDS);
                // On failure the method returns before reposting, so no disconnect is pending. The
                // next query will try to connect again.
                if (connectionResult == null || !connectionResult.isSuccess()) {
                    Log.e(TAG, "Could not connect to GoogleApiClient.");
                    return false;
                }
            }
            // Each successful call pushes the disconnect back. With queries at 0 s and 4 s, the
            // client disconnects at about 14 s, or later if the second query is still holding the
            // lock.
            mHandler.postDelayed(mDisconnect, DISCONNECT_TIMEOUT_MILLIS);
            return true;
        }

        private final Runnable mDisconnect = new Runnable() {
            @Override
            public void run() {
                // Takes the same lock as the queries, so it waits for any running query to finish
                // before disconnecting.
                synchronized (mLock) {
                    if (mClient.isConnected()) {
                        mClient.disconnect();
                    }
                }
            }
        };
    }

    /**
     * Maps query results onto the SearchManager suggestion column layout.
     */
    private static class CursorBuilder {

        static Cursor createSuggestionsCursor(SearchResults suggestions) {
            MatrixCursor cursor;
            if (suggestions == null) {
                // Null results give a cursor with the full column set and no rows.
                cursor = new MatrixCursor(SEARCHABLE_COLUMNS, 0);
            } else {
                cursor = new MatrixCursor(SEARCHABLE_COLUMNS, suggestions.getNumResults());
                // One list is reused for every row and cleared before each fill, because addRow
                // copies the values into the cursor.
                List<String> row = new ArrayList<>(SEARCHABLE_COLUMNS.length);
                for (SearchResults.Result result : suggestions) {
                    row.clear();
                    // Fills the first seven columns in order from the matching named sections of
                    // the result.
                    for (String mapping : ICING_SECTIONS) {
                        row.add(result.getSection(mapping));
                    }
                    // Supplies the eighth value, the shortcut id, so that the row length equals
                    // the column count, which addRow requires.
                    row.add(SearchManager.SUGGEST_NEVER_MAKE_SHORTCUT);
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /**
         * Index i here pairs with ICING_SECTIONS[i] for the first seven entries. The last column
         * is always filled with a constant.
         */
        private static final String[] SEARCHABLE_COLUMNS = {
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_TEXT_2,
                SearchManager.SUGGEST_COLUMN_ICON_1,
                SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
                SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA,
                SearchManager.SUGGEST_COLUMN_SHORTCUT_ID
        };

        /**
         * Section names read from each result. Their order must match the first seven
         * SEARCHABLE_COLUMNS.
         */
        private static final String[] ICING_SECTIONS = {
                "text1",
                "text2",
                "icon",
                "intent_action",
                "intent_data",
                "intent_data_id",
                "intent_extra_data"
        };
    }
}
