// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the Cache that Cache.Factory builds: least recently used entries go first once maxSize is passed.
package com.jess.arms.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> implements Cache<K, V> {
    private final Map<K, V> map;

    public LruCache(final int maxSize) {
        map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public static <K, V> LruCache<K, V> of(CacheType type) {
        return new LruCache<>(type.maxSize);
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return map.remove(key);
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
