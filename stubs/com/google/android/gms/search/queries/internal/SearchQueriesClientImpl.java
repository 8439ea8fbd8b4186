// Stand-in for the Play Services search queries client: the client of SearchIndex.QUERIES_API.
package com.google.android.gms.search.queries.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.zzsc;

/** Connects to the search queries service of the index. */
public class SearchQueriesClientImpl extends zzsc<ISearchQueriesService> {

  private static final int SERVICE_ID = 19;

  public SearchQueriesClientImpl(Context context, ClientSettings settings,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener listener) {
    super(context, SERVICE_ID, settings, callbacks, listener);
  }

  @Override
  protected String getServiceDescriptor() {
    return ISearchQueriesService.DESCRIPTOR;
  }

  @Override
  protected ISearchQueriesService zzZ(IBinder binder) {
    return (ISearchQueriesService) binder.queryLocalInterface(ISearchQueriesService.DESCRIPTOR);
  }
}
