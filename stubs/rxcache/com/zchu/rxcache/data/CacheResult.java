// Stand-in for RxCache 2.x by z-chu (com.zchu:rxcache, not served here), written from the app's calls:
// a value read from the cache; MapFunc unwraps it in a stream.
package com.zchu.rxcache.data;

import io.reactivex.functions.Function;

public class CacheResult<T> {
    private final T data;

    public CacheResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public static class MapFunc<T> implements Function<CacheResult<T>, T> {
        @Override
        public T apply(CacheResult<T> result) {
            return result.getData();
        }
    }
}
