/*
 * Bundles one request to the global search admin service for pending experiment ids. When run with
 * a client, zza casts it to GlobalSearchAdminClientImpl and passes its Request to
 * getPendingExperimentIds on the service interface, along with a zzb built from this call and
 * Response.class; no return value is used. Request holds only a version code, and Response pairs a
 * Status with an int array of experiment ids; each hands its parceling to its creator class. If
 * the call fails, createFailedResult yields a Response that carries only the failure status.
 */
package com.google.android.gms.search.global;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.internal.zzsc;
import com.google.android.gms.internal.zzsd;
import com.google.android.gms.search.SearchIndex;
import com.google.android.gms.search.global.internal.GlobalSearchAdminClientImpl;
import com.google.android.gms.search.global.internal.IGlobalSearchAdminService;
import com.google.android.gms.search.global.internal.zzb;

public class GetPendingExperimentIdsCall {

    public static class zza extends zzsd {
        /**
         * The request sent to the service; set once in the constructor and never replaced.
         */
        private final Request zzbym;

        public zza(Request request, GoogleApiClient apiClient) {
            // Registered under SearchIndex.GLOBAL_ADMIN_KEY; a client of any type other than
            // GlobalSearchAdminClientImpl would make the casts below throw ClassCastException.
            super(SearchIndex.GLOBAL_ADMIN_KEY, apiClient);
            this.zzbym = request;
        }

        @Override
        protected Result createFailedResult(Status status) {
            return zzcN(status);
        }

        @Override
        protected void zza(Api.Client client) throws RemoteException {
            zza((GlobalSearchAdminClientImpl) client);
        }

        @Override
        protected void zza(zzsc client) throws RemoteException {
            zza((GlobalSearchAdminClientImpl) client);
        }

        protected void zza(GlobalSearchAdminClientImpl client) throws RemoteException {
            ((IGlobalSearchAdminService) client.zzDP()).getPendingExperimentIds(this.zzbym, new zzb<>(this, Response.class));
        }

        /**
         * The result has mVersionCode 1, the given status, and experimentIds left null.
         */
        protected Response zzcN(Status status) {
            Response response = new Response();
            response.status = status;
            return response;
        }
    }

    public static class Request implements SafeParcelable {
        public static final GetPendingExperimentIdsCall_RequestCreator CREATOR = new GetPendingExperimentIdsCall_RequestCreator();
        /**
         * Written under field id 1000; the public constructor sets 1, while the package-private
         * one keeps whatever createFromParcel read, which is 0 if the field was absent.
         */
        final int mVersionCode;

        @Override
        public int describeContents() {
            GetPendingExperimentIdsCall_RequestCreator getPendingExperimentIdsCall_RequestCreator = CREATOR;
            return 0;
        }

        Request(int versionCode) {
            this.mVersionCode = versionCode;
        }

        public Request() {
            this.mVersionCode = 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            GetPendingExperimentIdsCall_RequestCreator getPendingExperimentIdsCall_RequestCreator = CREATOR;
            GetPendingExperimentIdsCall_RequestCreator.zza(this, out, flags);
        }
    }

    public static class Response implements Result, SafeParcelable {
        public static final GetPendingExperimentIdsCall_ResponseCreator CREATOR = new GetPendingExperimentIdsCall_ResponseCreator();
        final int mVersionCode;
        /**
         * Null until set directly or read from field 2 of a parcel.
         */
        public int[] experimentIds;
        public Status status;

        @Override
        public int describeContents() {
            GetPendingExperimentIdsCall_ResponseCreator getPendingExperimentIdsCall_ResponseCreator = CREATOR;
            return 0;
        }

        /**
         * Used by the creator when reading a parcel, so each value may be null or 0 if its field
         * was missing.
         */
        Response(int versionCode, Status status, int[] experimentIds) {
            this.mVersionCode = versionCode;
            this.status = status;
            this.experimentIds = experimentIds;
        }

        public Response() {
            this.mVersionCode = 1;
        }

        @Override
        public Status getStatus() {
            return this.status;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            GetPendingExperimentIdsCall_ResponseCreator getPendingExperimentIdsCall_ResponseCreator = CREATOR;
            GetPendingExperimentIdsCall_ResponseCreator.zza(this, out, flags);
        }
    }
}
