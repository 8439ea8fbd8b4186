package com.google.android.gms.tagmanager.internal.alpha;

import android.content.Context;

import com.google.android.gms.common.internal.zzv;

import java.util.HashSet;
import java.util.Set;

/**
 * String set backed by SharedPreferences plus an in-memory cache. Nothing here removes an entry.
 */
public class PersistentStringSet {

    /**
     * Interface for getting whether the store has the id and save id.
     */
    interface Store {
        /**
         * Check if the store contains the id.
         * @param id the id to look up.
         * @return If the specific id already exists
         */
        boolean contains(String id);

        /**
         * Save the given id into the store.
         * @param id the id for storage.
         */
        void save(String id);
    }

    private final Store store;
    /**
     * Ids known to be stored, filled on save and on a store hit.
     */
    private final Set cache;

    public PersistentStringSet(Context context, String preference){
        cache = new HashSet();
        store = new PreferenceStore(context, preference);
    }

    /**
     * Returns true if the id was already present and false if newly added, the reverse of Set.add.
     */
    public boolean add(String id) {
        if (contains(id)) {
            return true;
        }
        cache.add(id);
        store.save(id);
        return false;
    }

    public boolean contains(String id) {
        if (!cache.contains(id)) {
            // Hits are cached, misses are not, so each check of an absent id reads preferences
            // again.
            if (store.contains(id)) {
                cache.add(id);
            } else {
                return false;
            }
        }
        return true;
    }

    private class PreferenceStore implements Store {
        private final Context mContext;
        private final String preferenceName;

        public PreferenceStore(Context context, String preference) {
            mContext = context;
            preferenceName = zzv.zzcf(preference);
        }

        public boolean contains(String id) {
            return mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).contains(id);
        }

        public void save(String id) {
            // contains looks only for the key, so the stored value is never read.
            SharedPreferencesUtil.saveAsync(mContext, preferenceName, id, "t");
        }
    }
}
