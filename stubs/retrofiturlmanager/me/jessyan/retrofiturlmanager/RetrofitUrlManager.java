// Stand-in for RetrofitUrlManager 1.4 (me.jessyan:retrofit-url-manager, not served here), written from the app's
// calls: an OkHttp interceptor that moves each request carrying the header "Domain-Name: <name>" onto the URL put
// for that name (scheme, host, port, and that URL's path before the request's path), dropping the header.
package me.jessyan.retrofiturlmanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null) throw new NullPointerException("domainName cannot be null");
        HttpUrl url = domainUrl == null ? null : HttpUrl.parse(domainUrl);
        if (url == null) throw new IllegalArgumentException("You've configured an invalid url : " + domainUrl);
        domains.put(domainName, url);
    }

    private Request processRequest(Request request) {
        List<String> names = request.headers(DOMAIN_NAME);
        // A request without the header goes out unchanged in this stub; the library can instead
        // send it to a global domain set through setGlobalDomain.
        if (names.isEmpty()) return request;
        if (names.size() > 1) throw new IllegalArgumentException("Only one Domain-Name in the headers");
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(names.get(0).trim());
        if (domain != null) builder.url(parseUrl(domain, request.url()));
        return builder.build();
    }

    private static HttpUrl parseUrl(HttpUrl domain, HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder().encodedPath("/");
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) builder.addEncodedPathSegment(segment);
        }
        for (String segment : url.encodedPathSegments()) builder.addEncodedPathSegment(segment);
        return builder.scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
    }
}
