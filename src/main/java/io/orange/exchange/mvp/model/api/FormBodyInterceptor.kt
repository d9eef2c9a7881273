/*
 * Turns form-encoded request bodies into JSON objects with the same fields before sending them on,
 * while every other request passes through unchanged.
 */
package io.orange.exchange.mvp.model.api

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class FormBodyInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = request.body
        if (requestBody !is FormBody) {
            return chain.proceed(request)
        }
        // Insertion order is kept, and a repeated name keeps its first slot but takes its last
        // value, so a=1&a=2 becomes {"a":"2"}.
        val map = linkedMapOf<String, String>()
        repeat(requestBody.size) {
            map[requestBody.name(it)] = requestBody.value(it)
        }
        val body = map.toJsonString().toRequestBody(jsonMediaType)
        // post() also sets the method to POST, whatever the method was before.
        return chain.proceed(request.newBuilder().post(body).build())
    }
}
