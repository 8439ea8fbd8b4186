/*
 * Turns a SignInConfiguration into a provider list and a per-provider scope map, the same shapes
 * that zzg's constructor takes. The caller owns both containers, and zza appends to them rather
 * than clearing or replacing them.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.FacebookSignInConfig;
import com.google.android.gms.auth.api.signin.GoogleSignInConfig;
import com.google.android.gms.auth.api.signin.IdProvider;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzv;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class zze {
    /**
     * IdProvider.GOOGLE is added before IdProvider.FACEBOOK when both configs are set, so the list
     * keeps that order. A null config adds nothing for its provider. Calling twice with the same
     * containers lists each provider again and overwrites its map entry.
     */
    public static void zza(SignInConfiguration configuration, List<IdProvider> providers, Map<IdProvider, List<String>> scopes) {
        zzv.zzy(configuration);
        zzv.zzy(providers);
        zzv.zzy(scopes);
        GoogleSignInConfig googleSignInConfig = configuration.zzja();
        if (googleSignInConfig != null) {
            providers.add(IdProvider.GOOGLE);
            List<String> googleProviderScopes = new LinkedList<>();
            for (Scope scope : googleSignInConfig.getScopes()) {
                // Each Scope is turned into a string through zznm, so both providers end up with
                // the same List<String> shape.
                googleProviderScopes.add(scope.zznm());
            }
            scopes.put(IdProvider.GOOGLE, googleProviderScopes);
        }
        FacebookSignInConfig facebookSignInConfig = configuration.zzjb();
        if (facebookSignInConfig != null) {
            providers.add(IdProvider.FACEBOOK);
            List<String> facebookProviderScopes = new LinkedList<>();
            for (String scope : facebookSignInConfig.getScopes()) {
                facebookProviderScopes.add(scope);
            }
            scopes.put(IdProvider.FACEBOOK, facebookProviderScopes);
        }
    }
}
