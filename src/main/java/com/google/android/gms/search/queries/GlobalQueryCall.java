/*
 * Defines the parcelable request and response for a global search query, plus the pending call
 * that sends one. A caller fills a Request's public fields and hands it, with a GoogleApiClient,
 * to zza. When zza runs against a client, it casts it to SearchQueriesClientImpl and calls
 * globalQuery on the service with the request and a zzb reply holder built from the call and
 * Response.class. Request and Response read and write themselves through their CREATOR classes,
 * which share one numbered field layout.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appdatasearch.GlobalSearchQuerySpecification;
import com.google.android.gms.appdatasearch.SearchResults;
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

public class GlobalQueryCall
{
    /**
     * Carries the query text, paging window and specification. Fields stay null or 0 until the
     * caller sets them.
     */
    public static class Request implements SafeParcelable
    {
        public static final GlobalQueryCall_RequestCreator CREATOR;
        public String query;
        public int limit;
        public int start;
        public GlobalSearchQuerySpecification spec;
        /**
         * The public constructor sets this to 1. The parcel constructor takes whatever was read,
         * which is 0 when the parcel has no field 1000.
         */
        final int mVersionCode;
        
        static {
            CREATOR = new GlobalQueryCall_RequestCreator();
        }
        
        /**
         * Only sets the version, so a caller must still assign query, start, limit and spec before
         * sending.
         */
        public Request() {
            this.mVersionCode = 1;
        }
        
        /**
         * Used by GlobalQueryCall_RequestCreator.createFromParcel. Its arguments follow field ids
         * 1 to 4 (query, start, limit, spec).
         */
        Request(final int mVersionCode, final String query, final int start, final int limit, final GlobalSearchQuerySpecification spec) {
            this.mVersionCode = mVersionCode;
            this.query = query;
            this.start = start;
            this.limit = limit;
            this.spec = spec;
        }
        
        public int describeContents() {
            return 0;
        }
        
        /**
         * Delegates to the creator's static writer so the layout written here matches the one
         * createFromParcel reads back.
         */
        public void writeToParcel(final Parcel parcel, final int n) {
            GlobalQueryCall_RequestCreator.zza(this, parcel, n);
        }
    }
    
    /**
     * Returned to the caller as the Result of the call. documents holds the hits and status holds
     * the outcome.
     */
    public static class Response implements Result, SafeParcelable
    {
        public static final GlobalQueryCall_ResponseCreator CREATOR;
        public SearchResults documents;
        final int mVersionCode;
        /**
         * The value getStatus returns. It is null on a Response built with the public constructor
         * until assigned.
         */
        public Status status;
        
        static {
            CREATOR = new GlobalQueryCall_ResponseCreator();
        }
        
        public Response() {
            this.mVersionCode = 1;
        }
        
        /**
         * Used by GlobalQueryCall_ResponseCreator after reading the parcel. Absent fields arrive
         * as null.
         */
        Response(final int mVersionCode, final Status status, final SearchResults documents) {
            this.mVersionCode = mVersionCode;
            this.status = status;
            this.documents = documents;
        }
        
        public int describeContents() {
            return 0;
        }
        
        @Override
        public Status getStatus() {
            return this.status;
        }
        
        public void writeToParcel(final Parcel parcel, final int n) {
            GlobalQueryCall_ResponseCreator.zza(this, parcel, n);
        }
    }
    
    // Pending call that sends a global query to the search queries service.
    public static class zza extends zzsd
    {
        private final Request zzbyz;
        
        public zza(final Request request, final GoogleApiClient googleApiClient) {
            super(SearchIndex.QUERIES_KEY, googleApiClient);
            this.zzbyz = request;
        }
        
        @Override
        protected Result createFailedResult(final Status status) {
            return this.zzcX(status);
        }
        
        /**
         * Builds a version-1 Response holding only the given status. documents stays null, so
         * readers should check the status before touching the results.
         */
        protected Response zzcX(final Status status) {
            final Response response = new Response();
            response.status = status;
            return response;
        }
        
        @Override
        protected void zza(final Api.Client client) throws RemoteException {
            // Both overrides narrow the client to SearchQueriesClientImpl. Passing any other
            // client type fails the cast with ClassCastException.
            this.zza((SearchQueriesClientImpl)client);
        }
        
        @Override
        protected void zza(final zzsc client) throws RemoteException {
            this.zza((SearchQueriesClientImpl)client);
        }
        
        /**
         * The service reply is routed through a zzb made from this call and Response.class, which
         * ties the reply to this pending call's result type.
         */
        protected void zza(final SearchQueriesClientImpl searchQueriesClientImpl) throws RemoteException {
            ((ISearchQueriesService)searchQueriesClientImpl.zzDP()).globalQuery(this.zzbyz, new zzb<>(this, Response.class));
        }
    }
}
