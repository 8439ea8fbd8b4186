/*
 * Value holder for one installed package's name, version code and version name.
 */
package com.google.android.libraries.cavalry.components.app;

import com.google.common.base.Objects;

/**
 * Holds app info.
 *
 */

public class AppInfo {
    public String name;
    public int versionCode;
    public String versionName;

    public AppInfo(String name, int versionCode, String versionName) {
        this.name = name;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // For example, name "a.b", code 3 and version "1.0" format as a.b:3[1.0].
        return String.format("%s:%d[%s]", name, versionCode, versionName);
    }

    @Override
    public boolean equals(Object other) {
        // Equality ignores versionName: two entries match when name and versionCode match, which
        // agrees with the fields hashed below.
        boolean areEqual = false;
        if (other instanceof AppInfo) {
            AppInfo otherAppInfo = (AppInfo) other;
            if (this.name.equals(otherAppInfo.name)) {
                if (this.versionCode == otherAppInfo.versionCode) {
                    areEqual = true;
                }
            }
        }
        return areEqual;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name, versionCode);
    }
}
