/*
 * Mutable holder of app-level settings read through ConfigSource, where null strings and -1
 * integers mean unset; callers check the matching has-method before trusting a getter.
 */
package com.google.android.gms.analytics.internal;

public class AppConfig implements ConfigSource {

    public String mAppName;
    public String mAppVersion;
    public String logLevel;
    public int mDispatchPeriod;
    public int dryRun;

    public AppConfig() {
        mDispatchPeriod = -1;
        dryRun = -1;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    /**
     * dryRun is tri-state: -1 unset, 1 true, any other value false.
     */
    public boolean getDryRun() {
        return dryRun == 1;
    }

    /**
     * Any negative period counts as unset, not only -1.
     */
    public boolean hasDispatchPeriod() {
        return mDispatchPeriod >= 0;
    }

    public boolean hasDryRun() {
        return dryRun != -1;
    }

    public boolean hasLogLevel() {
        return logLevel != null;
    }

    public boolean hasAppName() {
        return mAppName != null;
    }

    public boolean hasAppVersion() {
        return mAppVersion != null;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public int getDispatchPeriod() {
        return mDispatchPeriod;
    }
}
