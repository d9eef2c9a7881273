// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the network interceptor that reads each readable response body (gzip/deflate undone) and hands it,
// with the response, to the GlobalHttpHandler. Logging is off at Level.NONE, the one level the app sets.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import okio.InflaterSource;
import okio.Okio;

public class RequestInterceptor implements Interceptor {
    public enum Level {
        NONE
    }

    private final GlobalHttpHandler handler;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (handler == null) return response;
        ResponseBody body = response.body();
        String bodyString = null;
        if (body != null && isParseable(body.contentType())) {
            bodyString = readBody(response, body);
        }
        return handler.onHttpResultResponse(bodyString, chain, response);
    }

    /** Reads a copy of the body, leaving the response readable for its caller. */
    private static String readBody(Response response, ResponseBody body) throws IOException {
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer copy = source.getBuffer().clone();
        MediaType type = body.contentType();
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        String encoding = response.header("Content-Encoding");
        if ("gzip".equalsIgnoreCase(encoding)) {
            try (BufferedSource unzipped = Okio.buffer(new GzipSource(copy))) {
                return unzipped.readString(charset);
            }
        } else if ("deflate".equalsIgnoreCase(encoding) || "zlib".equalsIgnoreCase(encoding)) {
            try (BufferedSource inflated = Okio.buffer(new InflaterSource(copy, new java.util.zip.Inflater()))) {
                return inflated.readString(charset);
            }
        }
        return copy.readString(charset);
    }

    private static boolean isParseable(MediaType mediaType) {
        if (mediaType == null) return false;
        String subtype = mediaType.subtype().toLowerCase();
        return mediaType.type().equalsIgnoreCase("text") || isJson(mediaType) || subtype.contains("plain")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("html") || subtype.contains("xml");
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
