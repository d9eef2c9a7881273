// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// sees every request before it is sent and every response body once it arrives.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
