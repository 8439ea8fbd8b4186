package com.google.android.gms.tagmanager.internal.alpha;

import android.content.Context;

import com.google.android.gms.common.internal.zzv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Nested map merged from pushed updates. Updates pass through one queue, drained by one thread at
 * a time. Listeners hear of each update after it is merged. Updates that carry gtm.lifetime are
 * also saved to the PersistentStore.
 */
public class DataLayer {

    /**
     * The key under which an event name is pushed.
     */
    public static final String EVENT_KEY = "event";
    /**
     * Marker value; list elements equal to it are not written when merging.
     */
    public static final Object OBJECT_NOT_PRESENT = new Object();
    /**
     * Path parts of the lifetime key inside an update.
     */
    static final String[] lifetimeKeyParts = "gtm.lifetime".toString().split("\\.");

    /**
     * Lifetime format: a number followed by an optional unit (s, m, h or d).
     */
    private static final Pattern lifetimePattern = Pattern.compile("(\\d+)\\s*([smhd]?)");

    /**
     * The merged data of all pushed updates.
     */
    private final Map<String, Object> dataMap;

    /**
     * Guards the processing of pushed updates.
     */
    private final ReentrantLock lock;

    /**
     * Updates waiting to be applied to the data map.
     */
    private final LinkedList<Map<String, Object>> pendingQueue;
    /**
     * Released once the persisted data has been loaded; pushes wait for it.
     */
    private final CountDownLatch initLatch;

    /**
     * Used as a concurrent set; only the keys are read. Iteration during notify tolerates
     * listeners being added or removed meanwhile.
     */
    private final ConcurrentHashMap<UpdateListener, Integer> listeners;

    private final PersistentStore persistentStore;

    /**
     * Volatile so the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile DataLayer instance;

    /**
     * Memory-only data layer: nothing is saved and loading finds nothing. Since load calls back at
     * once, initLatch is released during construction and push never blocks.
     */
    public DataLayer() {
        this(new PersistentStore() {
            @Override
            public void clearWithPrefix(String prefix) {
                // ignore for memory-only
            }

            @Override
            public void load(LoadCallback loadCallback) {
                loadCallback.onLoaded(new ArrayList<KeyValue>());
            }

            @Override
            public void save(List<KeyValue> kvs, long lifetime) {
            }
        });
    }

    /**
     * Get the shared instance of the data layer.
     */
    public static DataLayer getInstance(Context context) {
        zzv.zzb(context, "DataLayer.getInstance requires non-null context");

        // Double-checked locking: the first read is the fast path, and the second read under the
        // class lock stops two threads from each creating an instance.
        DataLayer result = instance;
        if (result == null) {
            synchronized (DataLayer.class) {
                result = instance;
                if (result == null) {
                    zzd persistentStore = new zzd(context);
                    result = new DataLayer(persistentStore);
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * Later getInstance calls build a new instance; code still holding the old one keeps using it.
     */
    public static void clearInstance() {
        synchronized (DataLayer.class) {
            instance = null;
        }
    }

    /**
     * Helper method to create a list from the given objects.
     */
    public static List<Object> listOf(Object... objects) {
        int i = 0;
        List<Object> result = new ArrayList<Object>();
        while (i < objects.length) {
            result.add(objects[i]);
            i = i + 1;
        }
        return result;
    }

    /**
     * Helper method to create a map with a list of key-values.
     */
    public static Map<String, Object> mapOf(Object... objects) {
        // Arguments alternate key and value: mapOf("a", 1, "b", 2) gives {a=1, b=2}. A repeated
        // key keeps the later value.
        if (objects.length % 2 != 0) {
            throw new IllegalArgumentException("expected even number of key-value pairs");
        }
        Map<String, Object> result = new HashMap<String, Object>();
        int i = 0;
        while (i < objects.length) {
            // Only keys are checked; values may be anything, null included.
            if (!(objects[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + objects[i]);
            }
            result.put((String) objects[i], objects[i + 1]);
            i += 2;
        }
        return result;
    }

    DataLayer(PersistentStore persistentStore) {
        this.persistentStore = persistentStore;
        listeners = new ConcurrentHashMap<DataLayer.UpdateListener, Integer>();
        dataMap = new HashMap<String, Object>();
        lock = new ReentrantLock();
        pendingQueue = new LinkedList<Map<String, Object>>();
        initLatch = new CountDownLatch(1);
        // Runs last, after every field it touches is assigned.
        loadPersisted();
    }

    /**
     * Load the persisted data into dataMap.
     */
    private void loadPersisted() {
        // The callback must run at least once, or initLatch stays closed and every push blocks.
        persistentStore.load(new PersistentStore.LoadCallback() {
            @Override
            public void onLoaded(List<KeyValue> load) {
                // Stored pairs go through the same queue as pushes, so dotted keys become nested
                // maps and listeners are notified. Saved pairs never include gtm.lifetime, so
                // replaying them saves nothing again.
                for (KeyValue key : load) {
                    enqueueUpdate(toNestedMap(key.mKey, key.value));
                }
                // Released only after all loaded pairs are queued, so waiting pushes are merged
                // after them.
                initLatch.countDown();
            }
        });
    }

    /**
     * Merge each update into existing data map and notify the listeners.
     *
     * @param update an update to be merged into existing data map.
     */
    private void applyUpdate(Map<String, Object> update) {
        // Each top-level key is expanded as a dotted path first: {"a.b": 1} lands as a -> b -> 1.
        synchronized (dataMap) {
            for (String key: update.keySet()) {
                mergeMaps(toNestedMap(key, update.get(key)), dataMap);
            }
        }
        // Listeners run outside the dataMap lock but inside the queue lock. A listener that pushes
        // has its update queued and applied by the same drain loop.
        notifyListeners(update);
    }

    /**
     * @param listener notified of every update applied from now on.
     */
    void registerListener(UpdateListener listener) {
        listeners.put(listener, 0);
    }

    /**
     * @param update the update passed to every registered listener.
     */
    private void notifyListeners(Map<String, Object> update) {
        for (UpdateListener listener : listeners.keySet()) {
            listener.onDataPushed(update);
        }
    }

    /**
     * Looks up a dotted key K1.K2....Kn in the data map.
     *
     * @param key The key to the value required
     * @return the value of given key, or null if not present
     */
    public Object get(String key) {
        // Null both for a missing key and for a path through a non-map value: with {a=1},
        // get("a.b") is null. A stored null also reads as null.
        synchronized (dataMap) {
            Object current = dataMap;
            String[] split = key.split("\\.");
            for (String k: split) {
                if (!(current instanceof Map)) {
                    current = null;
                    break;
                }
                current = ((Map<String, Object>) current).get(k);
                if (current == null) {
                    break;
                }
            }
            return current;
        }
    }

    /**
     * Inject a single key-value pair to the push queue. The queued item will be processed
     * sequentially.
     *
     * @param key   The key to be pushed.
     * @param value The value to be pushed.
     */
    public void push(String key, Object value) {
        // push("a.b", 1) pushes {a={b=1}}.
        push(this.toNestedMap(key, value));
    }

    /**
     * Inject an update into the queue. Blocks until the persisted data has been loaded.
     *
     * @param update An iterable of key-values.
     */
    public void push(Map<String, Object> update) {
        try {
            // Makes new pushes merge after the persisted data.
            initLatch.await();
        } catch (InterruptedException e) {
            // On interrupt the update is still enqueued, without waiting further.
            zzg.w("DataLayer.push: unexpected InterruptedException");
        }
        enqueueUpdate(update);
    }

    /**
     * Injects and sequences an event.
     */
    public void pushEvent(String eventName, Map<String, Object> update) {
        // Copied so the caller's map is left unchanged; the event name overrides any "event" entry
        // in update.
        Map<String, Object> cloned = new HashMap<String, Object>(update);
        cloned.put("event", eventName);
        push(cloned);
    }

    /**
     * Parses a string into a lifetime in milliseconds. Without a unit the number is taken as is.
     */
    static Long parseLifetime(String lifetime) {
        // The whole string must match: "10m" and "10 m" match, " 10m" and "10x" do not.
        Matcher matcher = lifetimePattern.matcher(lifetime);
        if (!matcher.matches()) {
            zzg.i("unknown _lifetime: " + lifetime);
            return null;
        }
        long result;

        try {
            // Group 1 holds only digits, so the only failure is overflow; it falls to 0 and is
            // rejected below.
            result = Long.parseLong(matcher.group(1));
        } catch (NumberFormatException exception) {
            zzg.w("illegal number in _lifetime value: " + lifetime);
            result = 0;
        }
        if (result <= 0) {
            zzg.i("non-positive _lifetime: " + lifetime);
            return null;
        }
        String units = matcher.group(2);
        // No unit: "500" is 500 ms.
        if (units.length() == 0) {
            return result;
        }
        switch (units.charAt(0)) {
            case 'd':
                // "2d" = 2 * 86,400,000 = 172,800,000 ms. The products are not checked for
                // overflow.
                return result * 1000 * 60 * 60 * 24;
            case 'h':
                return result * 1000 * 60 * 60;
            case 'm':
                return result * 1000 * 60;
            case 's':
                return result * 1000;
            // Reachable only if the pattern admits more units than s, m, h and d.
            default:
                zzg.w("unknown units in _lifetime: " + lifetime);
                return null;
        }
    }

    public void clearPersistentKeysWithPrefix(String prefix) {
        // Pushing null first removes the in-memory value, and notifies listeners, before storage
        // is cleared: prefix "a.b" sets b under a to null.
        push(prefix, null);
        this.persistentStore.clearWithPrefix(prefix);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        synchronized (dataMap) {
            for (Map.Entry<String, Object> stringObjectEntry : dataMap.entrySet()) {
                builder.append(String.format("{\n\tKey: %s\n\tValue: %s\n}\n", stringObjectEntry.getKey(), stringObjectEntry.getValue()));
            }
        }
        return builder.toString();
    }

    /**
     * Merge the new update list into existing list.
     *
     * @param update    an update to be merged into existing list.
     * @param outputRef an pointer pointing to the element in target data structure to write
     *                  the updated data.
     */
    void mergeLists(List<Object> update, List<Object> outputRef) {
        // Pads with null so index i exists: merging [x, y, z] into [p] first makes [p, null,
        // null].
        while (outputRef.size() < update.size()) {
            outputRef.add(null);
        }
        for (int i = 0; i < update.size(); i++) {
            Object element = update.get(i);
            // Nested lists and maps merge in place. An existing element of another type is first
            // replaced by an empty one.
            if (element instanceof List) {
                if (!(outputRef.get(i) instanceof List)) {
                    outputRef.set(i, new ArrayList<Object>());
                }
                mergeLists((List<Object>) element, (List<Object>) outputRef.get(i));
            } else if (element instanceof Map) {
                if (!(outputRef.get(i) instanceof Map)) {
                    outputRef.set(i, new HashMap<String, Object>());
                }
                mergeMaps((Map<String, Object>) element, (Map<String, Object>) outputRef.get(i));
            } else if (element != OBJECT_NOT_PRESENT) {
                outputRef.set(i, element);
            }
        }
    }

    /**
     * Merge the new update map into existing map.
     *
     * @param update    an update to be merged into existing map.
     * @param outputRef an pointer pointing to the element in target data structure to write
     *                  the updated data.
     */
    void mergeMaps(Map<String, Object> update, Map<String, Object> outputRef) {
        // Lists and maps merge recursively. Any other value, null included, replaces the existing
        // one; OBJECT_NOT_PRESENT has no special meaning here.
        for (String key : update.keySet()) {
            Object m1Value = update.get(key);
            if (m1Value instanceof List) {
                if (!(outputRef.get(key) instanceof List)) {
                    outputRef.put(key, new ArrayList<Object>());
                }
                mergeLists((List<Object>) m1Value, (List<Object>) outputRef.get(key));
            } else if (m1Value instanceof Map) {
                if (!(outputRef.get(key) instanceof Map)) {
                    outputRef.put(key, new HashMap<String, Object>());
                }
                mergeMaps((Map<String, Object>) m1Value, (Map<String, Object>) outputRef.get(key));
            } else {
                outputRef.put(key, m1Value);
            }
        }
    }

    /**
     * Enqueues the update; the outermost caller holding the lock processes the queue.
     *
     * @param update an update to be merged into existing data.
     */
    private void enqueueUpdate(Map<String, Object> update) {
        // Reentrant: a listener pushing during the drain comes back here with hold count 2.
        lock.lock();
        try {
            pendingQueue.offer(update);
            // Only the outermost holder drains, so nested pushes are applied after the current
            // update, in arrival order, without deeper recursion.
            if (lock.getHoldCount() == 1) {
                processQueue();
            }
            // For a nested push this runs before that update is applied; for the outermost push it
            // runs after the drain.
            persistWithLifetime(update);
        } finally {
            lock.unlock();
        }
    }

    private Long extractLifetime(Map<String, Object> update) {
        // Null when there is no gtm.lifetime entry or its text does not parse. toString lets a
        // number or a string work: 3600 gives 3600 ms.
        Object lifetimeObj = findLifetimeValue(update);
        if (lifetimeObj == null) {
            return null;
        }
        return parseLifetime(lifetimeObj.toString());
    }

    /**
     * Walks gtm, then lifetime, through nested maps, so a flat top-level "gtm.lifetime" key is not
     * found.
     */
    private Object findLifetimeValue(Map<String, Object> update) {
        Object current = update;
        for (String key: lifetimeKeyParts) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(key);
        }
        return current;
    }

    /**
     * Dotted keys for leaves: {a={b=1}, c=2} gives a.b=1 and c=2. Lists stay whole as values.
     */
    private List<KeyValue> flattenToEntries(Map<String, Object> update) {
        List<KeyValue> kvs = new ArrayList<KeyValue>();
        flattenInto(update, "", kvs);
        return kvs;
    }

    private void persistWithLifetime(Map<String, Object> update) {
        Long lifetime = extractLifetime(update);
        if (lifetime != null) {
            List<KeyValue> entries = flattenToEntries(update);
            entries.remove("gtm.lifetime");
            // The whole update, minus the lifetime entry, is saved with that lifetime.
            persistentStore.save(entries, lifetime.longValue());
        }
    }

    private void processQueue() {
        int iterNum = 0;
        Map<String, Object> update;

        // FIFO, including updates queued by listeners during this loop.
        while ((update = pendingQueue.poll()) != null) {
            applyUpdate(update);
            // Over 500 updates in one drain is taken as a push cycle. The rest are dropped, the
            // exception reaches the pusher, and that update is not saved.
            if (++iterNum > 500) {
                pendingQueue.clear();
                throw new RuntimeException("Seems like an infinite loop of pushing to the data layer");
            }
        }
    }

    /**
     * One nested map per dotted segment: "a.b.c" with 1 gives {a={b={c=1}}}. A key without dots
     * gives one entry.
     */
    Map<String, Object> toNestedMap(String key, Object value) {
        Map<String, Object> copy = new HashMap<String, Object>();
        Map<String, Object> current = copy;
        String[] parts = key.toString().split("\\.");
        int i = 0;
        while (i < parts.length - 1) {
            Map<String, Object> next = new HashMap<String, Object>();
            current.put(parts[i], next);
            current = next;
            i = i + 1;
        }
        current.put(parts[parts.length - 1], value);
        return copy;
    }

    /**
     * Descends into nested maps and leaves out the gtm.lifetime leaf so it is never stored.
     */
    private void flattenInto(Map<String, Object> update, String prefix, Collection<KeyValue> kvs) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            String key = prefix + (prefix.length() == 0 ? "" : ".") + entry.getKey();
            if (entry.getValue() instanceof Map) {
                flattenInto((Map) entry.getValue(), key, kvs);
            } else if (!key.equals("gtm.lifetime")) {
                kvs.add(new KeyValue(key, entry.getValue()));
            }
        }
    }
    /**
     * Notified with every update applied to the data layer.
     */
    interface UpdateListener {
        /**
         * Receives the update as pushed, unexpanded, after it is merged.
         */
        void onDataPushed(Map<String, Object> map);
    }

    /**
     * A flattened key-value pair of an update.
     */
    static final class KeyValue {
        public final String mKey;
        public final Object value;

        KeyValue(String key, Object value) {
            mKey = key;
            this.value = value;
        }

        /**
         * Needs a non-null value: equals and hashCode both dereference it.
         */
        public boolean equals(Object o) {
            if (o instanceof KeyValue) {
                KeyValue other = (KeyValue) o;
                if (mKey.equals(other.mKey) && value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            return Arrays.hashCode(new Integer[]{mKey.hashCode(), value.hashCode()});
        }

        public String toString() {
            return "Key: " + mKey + " value: " + value.toString();
        }
    }

    /**
     * Interface for loading/saving to store
     */
    static interface PersistentStore {
        /**
         * Persisting kv pairs into the storage
         *
         * @param kvs      the set of kv pairs
         * @param lifetime The expire time
         */
        void save(List<KeyValue> kvs, long lifetime);

        /**
         * Loads the stored kv pairs.
         *
         * @param cb Receives the loaded pairs.
         */
        void load(LoadCallback cb);

        /**
         * Clear persistent keys.
         * @param prefix Prefix for the given keys.
         */
        void clearWithPrefix(String prefix);

        static interface LoadCallback {
            void onLoaded(List<KeyValue> kvs);
        }
    }

}
