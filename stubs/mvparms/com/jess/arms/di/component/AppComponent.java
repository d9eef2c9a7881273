// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the application-wide objects (built once, on first use, from the GlobalConfigModule the ConfigModule filled).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;

/**
 * The library declares this as a Dagger component that also exposes the application, the
 * OkHttpClient, an image loader and the extras cache; this stub offers only the members below.
 */
public class AppComponent {
    private final Application application;
    private final GlobalConfigModule config;
    private final RepositoryManager repositoryManager = new RepositoryManager(this::retrofit);
    private final Cache.Factory cacheFactory = LruCache::of;
    private Gson gson;
    private RxErrorHandler rxErrorHandler;
    private Retrofit retrofit;

    public AppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.config = config;
    }

    public synchronized RxErrorHandler rxErrorHandler() {
        if (rxErrorHandler == null) rxErrorHandler = ClientModule.provideRxErrorHandler(application, config);
        return rxErrorHandler;
    }

    public RepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public synchronized Gson gson() {
        if (gson == null) gson = ClientModule.provideGson();
        return gson;
    }

    public Cache.Factory cacheFactory() {
        return cacheFactory;
    }

    private synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = ClientModule.provideRetrofit(ClientModule.provideClient(application, config), config, gson());
        }
        return retrofit;
    }
}
