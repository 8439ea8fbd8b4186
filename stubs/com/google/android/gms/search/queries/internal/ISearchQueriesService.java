// Stand-in for the Play Services search queries service interface of the services host.
package com.google.android.gms.search.queries.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.search.queries.GlobalQueryCall;
import com.google.android.gms.search.queries.QueryCall;

/** Runs queries on the search index; each answer goes to the given callback. */
public interface ISearchQueriesService extends IInterface {

  String DESCRIPTOR = "com.google.android.gms.search.queries.internal.ISearchQueriesService";

  void query(QueryCall.Request request, zzb<QueryCall.Response> callback)
      throws RemoteException;

  void globalQuery(GlobalQueryCall.Request request, zzb<GlobalQueryCall.Response> callback)
      throws RemoteException;
}
