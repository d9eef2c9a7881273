/*
 * Reads a request body as UTF-8 text for logging. It returns an empty string when there is no
 * request or body, when the body is over 10 KiB, or when writing it fails.
 */
@file:JvmName("LoggerInterceptorKt")

package io.orange.exchange.mvp.model.api

import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

fun readRequestBody(request: Request?): String {
    if (request == null) return ""
    val requestBody: RequestBody? = request.body
    if (requestBody == null) {
        return ""
    }
    try {
        val contentLength = requestBody.contentLength()
        // An unknown length (-1) passes this check, and so does a body of exactly 10240 bytes.
        if (contentLength > 10 * 1024) {
            // too large
            return ""
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    val buffer = Buffer()
    try {
        requestBody.writeTo(buffer)
        val charset = Charset.forName("utf-8")
        return buffer.readString(charset)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return ""
}
