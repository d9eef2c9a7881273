// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// builds the one OkHttpClient (RequestInterceptor, the GlobalHttpHandler's request hook, the added
// interceptors, then the app's okhttpConfiguration), Retrofit (GsonConverterFactory + RxJava2CallAdapterFactory),
// Gson and the RxErrorHandler from a GlobalConfigModule.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public static OkHttpClient provideClient(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(new RequestInterceptor(config.handler, config.printHttpLogLevel));
        if (config.handler != null) {
            builder.addInterceptor(chain -> chain.proceed(config.handler.onHttpRequestBefore(chain, chain.request())));
        }
        for (Interceptor interceptor : config.interceptors) builder.addInterceptor(interceptor);
        if (config.okhttpConfiguration != null) config.okhttpConfiguration.configOkhttp(application, builder);
        return builder.build();
    }

    public static Retrofit provideRetrofit(OkHttpClient client, GlobalConfigModule config, Gson gson) {
        HttpUrl baseUrl = config.apiUrl != null ? config.apiUrl : HttpUrl.get("https://api.github.com/");
        // The library also lets a RetrofitConfiguration from the GlobalConfigModule adjust this
        // builder before build(); this stub has no such hook.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static Gson provideGson() {
        // The library passes this builder to a GsonConfiguration from the GlobalConfigModule
        // first, so the app can register adapters; this stub always builds a default Gson.
        return new GsonBuilder().create();
    }

    public static RxErrorHandler provideRxErrorHandler(Application application, GlobalConfigModule config) {
        return RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.errorListener)
                .build();
    }
}
