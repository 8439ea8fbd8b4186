/*
 * Bundles one request to the global search admin service that sets whether a package is included
 * in global search. When run with a client, zza casts it to GlobalSearchAdminClientImpl and passes
 * its Request to setIncludeInGlobalSearch on the service interface, together with a zzb built from
 * this call and Response.class; no return value is used. Request carries a package name and an
 * enabled flag, Response carries a Status, and each hands parceling to its creator class. A failed
 * call yields a Response holding only the failure status.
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

public class SetIncludeInGlobalSearchCall {

    public static class zza extends zzsd {
        /**
         * The request sent to the service, fixed at construction.
         */
        private final Request zzbyo;

        public zza(Request request, GoogleApiClient apiClient) {
            // Registered under SearchIndex.GLOBAL_ADMIN_KEY; a client of a type other than
            // GlobalSearchAdminClientImpl would make the casts below throw ClassCastException.
            super(SearchIndex.GLOBAL_ADMIN_KEY, apiClient);
            this.zzbyo = request;
        }

        @Override
        protected Result createFailedResult(Status status) {
            return zzcP(status);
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
            ((IGlobalSearchAdminService) client.zzDP()).setIncludeInGlobalSearch(this.zzbyo, new zzb<>(this, Response.class));
        }

        /**
         * The result has mVersionCode 1 and the given status; this is what createFailedResult
         * returns.
         */
        protected Response zzcP(Status status) {
            Response response = new Response();
            response.status = status;
            return response;
        }
    }

    public static class Request implements SafeParcelable {
        public static final SetIncludeInGlobalSearchCall_RequestCreator CREATOR = new SetIncludeInGlobalSearchCall_RequestCreator();
        /**
         * Written under field id 1000; the public constructor sets 1, and the package-private one
         * keeps what createFromParcel read, which is 0 if absent.
         */
        final int mVersionCode;
        /**
         * Written as field 2; false both by default and when the parcel lacks that field.
         */
        public boolean enabled;
        /**
         * Written as field 1; null until set or read from a parcel.
         */
        public String packageName;

        @Override
        public int describeContents() {
            SetIncludeInGlobalSearchCall_RequestCreator setIncludeInGlobalSearchCall_RequestCreator = CREATOR;
            return 0;
        }

        public Request() {
            this.mVersionCode = 1;
        }

        /**
         * Used by the creator when reading a parcel, so packageName may be null and versionCode 0.
         */
        Request(int versionCode, String packageName, boolean enabled) {
            this.mVersionCode = versionCode;
            this.packageName = packageName;
            this.enabled = enabled;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            SetIncludeInGlobalSearchCall_RequestCreator setIncludeInGlobalSearchCall_RequestCreator = CREATOR;
            SetIncludeInGlobalSearchCall_RequestCreator.zza(this, out, flags);
        }
    }

    public static class Response implements Result, SafeParcelable {
        public static final SetIncludeInGlobalSearchCall_ResponseCreator CREATOR = new SetIncludeInGlobalSearchCall_ResponseCreator();
        final int mVersionCode;
        /**
         * Null until set, read from field 1 of a parcel, or filled by zzcP on failure.
         */
        public Status status;

        @Override
        public int describeContents() {
            SetIncludeInGlobalSearchCall_ResponseCreator setIncludeInGlobalSearchCall_ResponseCreator = CREATOR;
            return 0;
        }

        Response(int versionCode, Status status) {
            this.mVersionCode = versionCode;
            this.status = status;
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
            SetIncludeInGlobalSearchCall_ResponseCreator setIncludeInGlobalSearchCall_ResponseCreator = CREATOR;
            SetIncludeInGlobalSearchCall_ResponseCreator.zza(this, out, flags);
        }
    }
}
