// Stands in for the survey SDK's CacheManager: the in-memory caches of user data, dropped when the user changes.
package com.instabug.library.internal.storage.cache;

import java.util.HashMap;
import java.util.Map;

public final class CacheManager {

    private static final CacheManager instance = new CacheManager();

    private final Map<String, Map<String, Object>> caches = new HashMap<>();

    public static CacheManager getInstance() {
        return instance;
    }

    public synchronized Map<String, Object> getCache(String id) {
        Map<String, Object> cache = caches.get(id);
        if (cache == null) {
            cache = new HashMap<>();
            caches.put(id, cache);
        }
        return cache;
    }

    public synchronized void invalidateAllCachesForIdentifyingUsers() {
        for (Map<String, Object> cache : caches.values()) {
            cache.clear();
        }
    }
}
