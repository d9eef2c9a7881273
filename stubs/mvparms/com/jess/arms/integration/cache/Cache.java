// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// a keyed in-memory cache; AppComponent.cacheFactory() builds one per CacheType.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);

    V remove(K key);

    void clear();

    interface Factory {
        <K, V> Cache<K, V> build(CacheType type);
    }
}
