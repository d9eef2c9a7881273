// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the options a ConfigModule sets in applyOptions; ClientModule builds the OkHttp client and Retrofit from them.
package com.jess.arms.di.module;

import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public class GlobalConfigModule {
    final HttpUrl apiUrl;
    final GlobalHttpHandler handler;
    final List<Interceptor> interceptors;
    final ResponseErrorListener errorListener;
    final ClientModule.OkhttpConfiguration okhttpConfiguration;
    final RequestInterceptor.Level printHttpLogLevel;

    private GlobalConfigModule(Builder builder) {
        apiUrl = builder.apiUrl;
        handler = builder.handler;
        interceptors = builder.interceptors;
        errorListener = builder.errorListener;
        okhttpConfiguration = builder.okhttpConfiguration;
        printHttpLogLevel = builder.printHttpLogLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The library's builder also takes a BaseUrl provider, an image loader, a cache file,
     * Retrofit, Gson and RxCache configurations, a log printer, a cache factory and an executor;
     * this stub keeps only the options below.
     */
    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private ResponseErrorListener errorListener;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        /**
         * With no level set the library logs everything (Level.ALL); this stub defaults to NONE
         * instead.
         */
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.NONE;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            if (TextUtils.isEmpty(baseUrl)) throw new NullPointerException("BaseUrl can not be empty");
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            if (printHttpLogLevel == null) throw new NullPointerException("printHttpLogLevel == null");
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
