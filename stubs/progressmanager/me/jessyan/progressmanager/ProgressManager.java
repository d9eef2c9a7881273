// Stand-in for ProgressManager 1.5 (me.jessyan:progressmanager, not served here), written from the app's calls.
// The library reports upload/download progress to listeners registered per URL; the app registers none, so
// with() leaves the OkHttp builder as it is.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
