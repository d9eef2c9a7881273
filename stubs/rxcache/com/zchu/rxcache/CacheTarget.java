// Stand-in for RxCache 2.x by z-chu (com.zchu:rxcache, not served here), written from the app's calls:
// where save() puts a value.
package com.zchu.rxcache;

public enum CacheTarget {
    MemoryAndDisk
}
