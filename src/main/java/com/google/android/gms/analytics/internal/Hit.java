/*
 * Holds one analytics hit as an immutable record. The constructors pass a caller's parameter map
 * through name and value sanitizing into an unmodifiable map, and keep the hit time, secure flag,
 * database id, app uid and command list alongside it. An SDK version is taken from the commands
 * and written under "_v". Getters read common fields by short parameter name with a default, and
 * replaceParams rebuilds a hit with new parameters while keeping every other field.
 */
package com.google.android.gms.analytics.internal;

import android.text.TextUtils;

import com.google.android.gms.common.internal.zzv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Hit
{
    private final long hitDatabaseId;
    private final long hitTime;
    private final int appUid;
    private final Map<String, String> params;
    private final boolean useSecure;
    private final List<Command> commands;
    private final String sdkVersion;

    /**
     * Database id and app uid default to 0, which toString treats as unset and omits.
     */
    public Hit(final AnalyticsBase base, final Map<String, String> input, final long hitTime, final boolean useSecure) {
        this(base, input, hitTime, useSecure, 0L, 0);
    }

    public Hit(final AnalyticsBase base, final Map<String, String> input, final long hitTime, final boolean useSecure, final long hitDatabaseId, final int appUid) {
        this(base, input, hitTime, useSecure, hitDatabaseId, appUid, null);
    }

    /**
     * Both base and input are checked before use. Commands may be null and are then stored as an
     * empty list, while the SDK version is extracted from the original argument.
     */
    public Hit(final AnalyticsBase base, final Map<String, String> input, final long hitTime, final boolean useSecure, final long hitDatabaseId, final int appUid, final List<Command> commands) {
        zzv.zzy(base);
        zzv.zzy(input);
        this.hitTime = hitTime;
        this.useSecure = useSecure;
        this.hitDatabaseId = hitDatabaseId;
        this.appUid = appUid;
        List<Command> commands2;
        if (commands != null) {
            commands2 = commands;
        }
        else {
            commands2 = Collections.emptyList();
        }
        this.commands = commands2;
        this.sdkVersion = extractSdkVersion(commands);
        final HashMap<String, String> params = new HashMap<String, String>();
        // "&"-prefixed keys are added first so that short keys can override them
        for (final Map.Entry<String, String> entry : input.entrySet()) {
            if (hasAmpersandPrefix(entry.getKey())) {
                final String sanitizeName = sanitizeName(base, entry.getKey());
                if (sanitizeName == null) {
                    continue;
                }
                params.put(sanitizeName, sanitizeValue(base, entry.getValue()));
            }
        }
        for (final Map.Entry<String, String> entry2 : input.entrySet()) {
            if (!hasAmpersandPrefix(entry2.getKey())) {
                final String sanitizeName2 = sanitizeName(base, entry2.getKey());
                if (sanitizeName2 == null) {
                    continue;
                }
                params.put(sanitizeName2, sanitizeValue(base, entry2.getValue()));
            }
        }
        // This applies only when a version was found. With "ma4.0.0" or "ma4.0.1", any "adid"
        // entry is also removed after "_v" is set.
        if (!TextUtils.isEmpty(this.sdkVersion)) {
            zzo.zzb(params, "_v", this.sdkVersion);
            if ("ma4.0.0".equals(this.sdkVersion) || "ma4.0.1".equals(this.sdkVersion)) {
                params.remove("adid");
            }
        }
        // Wrapping the map means callers of getParams cannot modify the stored parameters.
        this.params = Collections.unmodifiableMap(params);
    }

    /**
     * The new map passes through the same sanitizing as any other input. The SDK version is
     * re-derived from the kept commands, so "_v" is set again.
     */
    public static Hit replaceParams(final AnalyticsBase analyticsBase, final Hit hit, final Map<String, String> map) {
        return new Hit(analyticsBase, map, hit.getHitTime(), hit.getUseSecure(), hit.getHitDatabaseId(), hit.getAppUID(), hit.getCommands());
    }

    /**
     * Strips one leading "&" so that "&tid" and "tid" land on the same key, then caps names at 256
     * characters and logs the original length. A null or empty result, such as the bare key "&",
     * makes the caller skip the entry. A 300-character name keeps its first 256 characters and
     * logs 300.
     */
    private static String sanitizeName(final AnalyticsBase analyticsBase, final Object o) {
        if (o == null) {
            return null;
        }
        String s = o.toString();
        if (s.startsWith("&")) {
            s = s.substring(1);
        }
        final int length = s.length();
        if (length > 256) {
            s = s.substring(0, 256);
            analyticsBase.logWarn("Hit param name is too long and will be trimmed", length, s);
        }
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        return s;
    }

    /**
     * Null values become the empty string rather than dropping the entry. Values over 8192
     * characters are cut to 8192 with a warning.
     */
    private static String sanitizeValue(final AnalyticsBase analyticsBase, final Object o) {
        final String s = "";
        if (o == null) {
            return s;
        }
        String s2 = o.toString();
        final int length = s2.length();
        if (length > 8192) {
            s2 = s2.substring(0, 8192);
            analyticsBase.logWarn("Hit param value is too long and will be trimmed", length, s2);
        }
        return s2;
    }

    /**
     * Takes the value of the first command whose id is "appendVersion" and ignores any later ones.
     * A missing list, no match or an empty value all give null.
     */
    private static String extractSdkVersion(final List<Command> list) {
        String value = null;
        if (list != null) {
            final Iterator<Command> iterator = list.iterator();
            while (true) {
                value = null;
                if (!iterator.hasNext()) {
                    break;
                }
                final Command command = iterator.next();
                if (!"appendVersion".equals(command.getId())) {
                    continue;
                }
                value = command.getValue();
                break;
            }
        }
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return null;
    }

    private static boolean hasAmpersandPrefix(final Object o) {
        return o != null && o.toString().startsWith("&");
    }

    /**
     * Stored keys never carry "&", so the name must be the short form. The default is returned
     * only when the key is absent, not when its value is empty.
     */
    private String getParam(final String s, final String s2) {
        zzv.zzcf(s);
        zzv.zzb(!s.startsWith("&"), "Short param name required");
        final String s3 = this.params.get(s);
        if (s3 != null) {
            return s3;
        }
        return s2;
    }

    public int getAppUID() {
        return this.appUid;
    }

    public String getClientId() {
        return this.getParam("cid", "");
    }

    public List<Command> getCommands() {
        return this.commands;
    }

    public long getHitDatabaseId() {
        return this.hitDatabaseId;
    }

    /**
     * Uses "0" when "_s" is absent, before conversion.
     */
    public long getHitSequence() {
        return zzo.zzaW(this.getParam("_s", "0"));
    }

    public long getHitTime() {
        return this.hitTime;
    }

    public String getHitType() {
        return this.getParam("t", "");
    }

    public String getMonitoring() {
        return this.getParam("_m", "");
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getTrackerId() {
        return this.getParam("tid", "");
    }

    public boolean getUseSecure() {
        return this.useSecure;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("ht=").append(this.hitTime);
        // Zero ids count as unset and are left out of the output.
        if (this.hitDatabaseId != 0L) {
            sb.append(", dbId=").append(this.hitDatabaseId);
        }
        if (this.appUid != 0L) {
            sb.append(", appUID=").append(this.appUid);
        }
        // Keys are sorted so the output order is stable regardless of HashMap iteration order.
        final ArrayList<String> list = new ArrayList<String>(this.params.keySet());
        Collections.sort(list);
        for (final String s : list) {
            sb.append(", ");
            sb.append(s).append("=").append(this.params.get(s));
        }
        return sb.toString();
    }
}
