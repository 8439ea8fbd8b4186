/*
 * Builds, once per instance, a fixed map from IdProvider to a zzkq client, using a provider list
 * and scope map like those zze fills. Lookups go through zza(IdProvider) or zziW afterwards. The
 * map is wrapped as unmodifiable, so no caller can change it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.IdProvider;
import com.google.android.gms.common.internal.zzv;
import com.google.android.gms.internal.zzkq;
import com.google.android.gms.internal.zzks;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class zzg {
    private final Map<IdProvider, zzkq> zzTA;

    public zzg(Activity activity, List<IdProvider> providers, Map<IdProvider, List<String>> providerScopes) {
        zzv.zzy(activity);
        zzv.zzy(providers);
        zzv.zzy(providerScopes);
        Map<IdProvider, zzkq> providerClients = new HashMap<>();
        for (IdProvider provider : providers) {
            // A provider with no scope entry gets an empty list instead of null, so client
            // creation always receives a list.
            List<String> scopes = providerScopes.get(provider);
            if (scopes == null) {
                scopes = Collections.emptyList();
            }
            zzkq client = zza(provider, activity, scopes);
            // Providers for which zza returns null are left out. zza(IdProvider) therefore returns
            // null both for them and for providers that were never listed. A provider listed twice
            // is built twice, and the later client replaces the earlier one.
            if (client != null) {
                providerClients.put(provider, client);
            }
        }
        this.zzTA = Collections.unmodifiableMap(providerClients);
    }

    // Only Facebook has a client-side provider; other providers yield none.
    private zzkq zza(IdProvider provider, Activity activity, List<String> scopes) {
        if (IdProvider.FACEBOOK.equals(provider)) {
            return new zzks(activity, scopes);
        }
        return null;
    }

    public zzkq zza(IdProvider provider) {
        zzv.zzy(provider);
        return this.zzTA.get(provider);
    }

    /**
     * This is a view over the unmodifiable map, so callers cannot add or remove clients through
     * it.
     */
    public Collection<zzkq> zziW() {
        return this.zzTA.values();
    }
}
