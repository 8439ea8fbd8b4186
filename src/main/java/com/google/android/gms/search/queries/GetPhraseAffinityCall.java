/*
 * Bundles the phrase-affinity query into three parts. Request is a parcelable carrying phrases and
 * per-corpus specs, Response is a parcelable carrying a Status and the affinity result, and zza
 * runs the query against a search-queries client. zza is keyed by SearchIndex.QUERIES_KEY; when
 * run, it casts the client to SearchQueriesClientImpl, gets its service and calls
 * getPhraseAffinity with the request and a zzb callback typed to Response. On failure,
 * createFailedResult builds a Response that holds only the failure status. Both parcelables hand
 * their writing to their creators.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appdatasearch.PhraseAffinityCorpusSpec;
import com.google.android.gms.appdatasearch.PhraseAffinityResponse;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.zzsc;
import com.google.android.gms.internal.zzsd;
import com.google.android.gms.search.SearchIndex;
import com.google.android.gms.search.queries.internal.ISearchQueriesService;
import com.google.android.gms.search.queries.internal.SearchQueriesClientImpl;
import com.google.android.gms.search.queries.internal.zzb;

public class GetPhraseAffinityCall {
  public static class zza extends zzsd {
    private final GetPhraseAffinityCall.Request zzbyy;

    public zza(GetPhraseAffinityCall.Request request, GoogleApiClient client) {
      super(SearchIndex.QUERIES_KEY, client);
      this.zzbyy = request;
    }

    @Override
    protected Result createFailedResult(Status status) {
      return zzcW(status);
    }

    /**
     * Both zza overloads narrow the client to SearchQueriesClientImpl, so any other client type
     * throws ClassCastException.
     */
    @Override
    protected void zza(Api.Client client) throws RemoteException {
      zza((SearchQueriesClientImpl) client);
    }

    @Override
    protected void zza(zzsc client) throws RemoteException {
      zza((SearchQueriesClientImpl) client);
    }

    /**
     * The zzb callback casts the response it receives to Response and passes it back to this call
     * object.
     */
    protected void zza(SearchQueriesClientImpl client) throws RemoteException {
      ((ISearchQueriesService)client.zzDP()).getPhraseAffinity(this.zzbyy, new zzb<>(this, GetPhraseAffinityCall.Response.class));
    }

    /**
     * Leaves affinity null, so a failed result carries only the given status and no affinity data.
     */
    protected GetPhraseAffinityCall.Response zzcW(Status status) {
      GetPhraseAffinityCall.Response response = new GetPhraseAffinityCall.Response();
      response.status = status;
      return response;
    }
  }

  public static class Response
    implements Result, SafeParcelable
  {
    public static final GetPhraseAffinityCall_ResponseCreator CREATOR = new GetPhraseAffinityCall_ResponseCreator();
    public PhraseAffinityResponse affinity;
    /**
     * Set to 1 by the public constructor; the package constructor keeps whatever version the
     * parcel held.
     */
    final int mVersionCode;
    public Status status;

    public Response()
    {
      this.mVersionCode = 1;
    }

    /**
     * Used by the creator when reading a parcel; fields are stored as given, including nulls for
     * absent ones.
     */
    Response(int versionCode, Status status, PhraseAffinityResponse affinity)
    {
      this.mVersionCode = versionCode;
      this.status = status;
      this.affinity = affinity;
    }

    @Override
    public int describeContents()
    {
      GetPhraseAffinityCall_ResponseCreator creator = CREATOR;
      return 0;
    }

    @Override
    public Status getStatus()
    {
      return this.status;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
      GetPhraseAffinityCall_ResponseCreator creator = CREATOR;
      // Serialization lives in the creator, so writing and reading share one field-id layout.
      GetPhraseAffinityCall_ResponseCreator.zza(this, out, flags);
    }
  }

  public static class Request
    implements SafeParcelable
  {
    public static final GetPhraseAffinityCall_RequestCreator CREATOR = new GetPhraseAffinityCall_RequestCreator();
    final int mVersionCode;
    public String[] phrases;
    public PhraseAffinityCorpusSpec[] specs;

    public Request()
    {
      this.mVersionCode = 1;
    }

    /**
     * Called by the creator after reading a parcel; phrases and specs stay null if their fields
     * were absent.
     */
    Request(int versionCode, String[] phrases, PhraseAffinityCorpusSpec[] specs)
    {
      this.mVersionCode = versionCode;
      this.phrases = phrases;
      this.specs = specs;
    }

    @Override
    public int describeContents()
    {
      GetPhraseAffinityCall_RequestCreator creator = CREATOR;
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
      GetPhraseAffinityCall_RequestCreator creator = CREATOR;
      // Writes phrases as id 1 and specs as id 2, the same ids the creator reads back.
      GetPhraseAffinityCall_RequestCreator.zza(this, out, flags);
    }
  }
}
