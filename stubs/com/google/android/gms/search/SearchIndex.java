// Stand-in for the Play Services search index API: the queries API and its calls.
package com.google.android.gms.search;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.appdatasearch.GlobalSearchQuerySpecification;
import com.google.android.gms.appdatasearch.QuerySpecification;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.zzi;
import com.google.android.gms.search.queries.GlobalQueryCall;
import com.google.android.gms.search.queries.QueryCall;
import com.google.android.gms.search.queries.internal.SearchQueriesClientImpl;
import com.google.android.gms.search.queries.internal.SearchQueriesService;

/** The search index API: add QUERIES_API to a GoogleApiClient, then call QueriesApi. */
public final class SearchIndex {

  public static final Api.ClientKey<SearchQueriesClientImpl> QUERIES_KEY = new Api.ClientKey<>();

  public static final Api<Api.ApiOptions.NoOptions> QUERIES_API = new Api<>(
      "SearchIndex.QUERIES_API",
      new Api.AbstractClientBuilder<SearchQueriesClientImpl, Api.ApiOptions.NoOptions>() {
        @Override
        public SearchQueriesClientImpl zza(Context context, Looper looper, ClientSettings settings,
            Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener listener) {
          return new SearchQueriesClientImpl(context, settings, callbacks, listener);
        }
      },
      QUERIES_KEY);

  static {
    // The index service of the services host runs in this process.
    zzi.zza("com.google.android.gms.icing.INDEX_SERVICE", new SearchQueriesService());
  }

  private SearchIndex() {}

  /** Queries on the index. */
  public static final class QueriesApi {

    private QueriesApi() {}

    /**
     * Searches the given corpora of a package (all of them if corpora is null) and answers the
     * matches from start on, at most limit of them.
     */
    @SuppressWarnings("unchecked")
    public static PendingResult<QueryCall.Response> query(GoogleApiClient client, String query,
        String packageName, String[] corpora, int start, int limit, QuerySpecification spec) {
      QueryCall.Request request = new QueryCall.Request();
      request.query = query;
      request.packageName = packageName;
      request.corpora = corpora;
      request.start = start;
      request.limit = limit;
      request.spec = spec;
      return client.zza(new QueryCall.zza(request, client));
    }

    /** Searches the corpora open to global search, of every package. */
    @SuppressWarnings("unchecked")
    public static PendingResult<GlobalQueryCall.Response> globalQuery(GoogleApiClient client,
        String query, int start, int limit, GlobalSearchQuerySpecification spec) {
      GlobalQueryCall.Request request = new GlobalQueryCall.Request();
      request.query = query;
      request.start = start;
      request.limit = limit;
      request.spec = spec;
      return client.zza(new GlobalQueryCall.zza(request, client));
    }
  }
}
