/*
 * Declares asynchronous calls for reading and changing connection configurations and cloud sync
 * settings through a GoogleApiClient. Each call returns a PendingResult holding either a plain
 * Status or one of the nested Result subtypes that carry the value read. Configurations travel as
 * ConnectionConfiguration objects. Several calls are identified by a String transport, and
 * deprecated overloads without that argument sit beside them.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract interface ConnectionApi {
    @Deprecated
    public abstract PendingResult<GetConfigResult> getConfig(GoogleApiClient client);

    /**
     * Yields every configuration as an array, where the deprecated getConfig yields a single one.
     */
    public abstract PendingResult<GetConfigsResult> getConfigs(GoogleApiClient client);

    public abstract PendingResult<Status> putConfig(GoogleApiClient client, ConnectionConfiguration config);

    /**
     * Selects the configuration to remove by its transport string rather than by a
     * ConnectionConfiguration.
     */
    public abstract PendingResult<Status> removeConfig(GoogleApiClient client, String transport);

    @Deprecated
    public abstract PendingResult<Status> enableConnection(GoogleApiClient client);

    public abstract PendingResult<Status> enableConnection(GoogleApiClient client, String transport);

    @Deprecated
    public abstract PendingResult<Status> disableConnection(GoogleApiClient client);

    public abstract PendingResult<Status> disableConnection(GoogleApiClient client, String transport);

    public abstract PendingResult<Status> setCloudSyncSetting(GoogleApiClient client, boolean enabled);

    public abstract PendingResult<GetCloudSyncSettingResult> getCloudSyncSetting(GoogleApiClient client);

    public abstract PendingResult<GetCloudSyncOptInStatusResult> getCloudSyncOptInStatus(GoogleApiClient client);

    /**
     * The combined state is read through getCloudSyncOptInStatus, which returns both flags of
     * CloudSyncOptInStatus in one result.
     */
    public abstract PendingResult<Status> optInCloudSync(GoogleApiClient client, boolean optIn);

    @Deprecated
    public abstract PendingResult<GetCloudSyncOptInOutDoneResult> getCloudSyncOptInOutDone(GoogleApiClient client);

    @Deprecated
    public abstract PendingResult<Status> setConfig(GoogleApiClient client, ConnectionConfiguration config);

    /**
     * Replaces the deprecated GetCloudSyncOptInOutDoneResult, which exposes only a single boolean.
     */
    public static abstract interface GetCloudSyncOptInStatusResult extends Result {
        public abstract CloudSyncOptInStatus getCloudSyncOptInStatus();
    }

    @Deprecated
    public static abstract interface GetCloudSyncOptInOutDoneResult extends Result {
        public abstract boolean getCloudSyncOptInOutDone();
    }

    /**
     * Carries the value written by setCloudSyncSetting as a single boolean.
     */
    public static abstract interface GetCloudSyncSettingResult extends Result {
        public abstract boolean getCloudSyncSetting();
    }

    @Deprecated
    public static abstract interface GetConfigResult extends Result {
        @Deprecated
        public abstract ConnectionConfiguration getConfig();
    }

    public static abstract interface GetConfigsResult extends Result {
        public abstract ConnectionConfiguration[] getConfigs();
    }
}
