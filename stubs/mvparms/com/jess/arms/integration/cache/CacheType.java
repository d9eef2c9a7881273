// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the kinds of cache the framework builds, each with its largest entry count.
package com.jess.arms.integration.cache;

public enum CacheType {
    ACTIVITY_CACHE(80);

    final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }
}
