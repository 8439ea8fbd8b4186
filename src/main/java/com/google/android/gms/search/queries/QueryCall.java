/*
 * Defines the parcelable request and response for a query limited to a package and corpora, plus
 * the pending call that sends it. A caller fills a Request and passes it, with a GoogleApiClient,
 * to zza. When zza runs against a client, it narrows it to SearchQueriesClientImpl and calls query
 * on the service with the request and a zzb reply holder built from the call and Response.class.
 * Both parcel types share their numbered field layout with the QueriesCallBase creator classes.
 */
package com.google.android.gms.search.queries;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appdatasearch.QuerySpecification;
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

public class QueryCall
{
    /**
     * Holds the query text, package name, corpora list, paging window and specification. Every
     * field stays null or 0 until assigned.
     */
    public static class Request implements SafeParcelable
    {
        public static final QueriesCallBase_RequestCreator CREATOR;
        public String[] corpora;
        public int limit;
        public String packageName;
        public String query;
        public int start;
        public QuerySpecification spec;
        /**
         * Set to 1 by the public constructor. The parcel constructor takes the value read, or 0
         * when id 1000 is absent.
         */
        final int mVersionCode;
        
        static {
            CREATOR = new QueriesCallBase_RequestCreator();
        }
        
        /**
         * Sets only the version, so the caller must assign the query fields before sending.
         */
        public Request() {
            this.mVersionCode = 1;
        }
        
        /**
         * Called by QueriesCallBase_RequestCreator.createFromParcel. The argument order follows
         * field ids 1 to 6.
         */
        Request(final int mVersionCode, final String query, final String packageName, final String[] corpora, final int start, final int limit, final QuerySpecification spec) {
            this.mVersionCode = mVersionCode;
            this.query = query;
            this.packageName = packageName;
            this.corpora = corpora;
            this.start = start;
            this.limit = limit;
            this.spec = spec;
        }
        
        public int describeContents() {
            return 0;
        }
        
        /**
         * Delegates to the creator's static writer so one class defines both directions of the
         * layout.
         */
        public void writeToParcel(final Parcel parcel, final int n) {
            QueriesCallBase_RequestCreator.zza(this, parcel, n);
        }
    }
    
    public static class Response implements Result, SafeParcelable
    {
        public static final QueriesCallBase_ResponseCreator CREATOR;
        /**
         * Version read from or written under id 1000. A Response from the public constructor uses
         * 1.
         */
        final int mVersionCode;
        public SearchResults documents;
        public Status status;
        
        static {
            CREATOR = new QueriesCallBase_ResponseCreator();
        }
        
        public Response() {
            this.mVersionCode = 1;
        }
        
        /**
         * Used by QueriesCallBase_ResponseCreator. Fields missing from the parcel arrive as null.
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
        
        /**
         * Writes status and documents under ids 1 and 2 through the creator.
         */
        public void writeToParcel(final Parcel parcel, final int n) {
            QueriesCallBase_ResponseCreator.zza(this, parcel, n);
        }
    }
    
    // Pending call that sends a query to the search queries service.
    public static class zza extends zzsd
    {
        private final Request zzbyA;
        
        public zza(final Request request, final GoogleApiClient googleApiClient) {
            super(SearchIndex.QUERIES_KEY, googleApiClient);
            this.zzbyA = request;
        }
        
        @Override
        protected Result createFailedResult(final Status status) {
            return this.zzcY(status);
        }
        
        /**
         * Builds a version-1 Response carrying only the given status. documents stays null, so
         * readers must check the status first.
         */
        protected Response zzcY(final Status status) {
            final Response response = new Response();
            response.status = status;
            return response;
        }
        
        @Override
        protected void zza(final Api.Client client) throws RemoteException {
            // Both overrides cast the client to SearchQueriesClientImpl. A client of another type
            // fails with ClassCastException.
            this.zza((SearchQueriesClientImpl)client);
        }
        
        @Override
        protected void zza(final zzsc client) throws RemoteException {
            this.zza((SearchQueriesClientImpl)client);
        }
        
        /**
         * zzDP()'s result is cast to ISearchQueriesService, and the reply is bound to this call
         * through a zzb built with Response.class.
         */
        protected void zza(final SearchQueriesClientImpl searchQueriesClientImpl) throws RemoteException {
            ((ISearchQueriesService)searchQueriesClientImpl.zzDP()).query(this.zzbyA, new zzb<>(this, Response.class));
        }
    }
}
