/*
 * Logs each HTTP exchange as one multi-line entry: URL, method and elapsed time, request headers,
 * request body, status code and response body. Reading the response body uses it up, so the text
 * is put back into a rebuilt response, and that response is returned. Any failure is held until
 * after logging and then rethrown, so failed calls are logged too. Subclasses override logMessage
 * to send the entry elsewhere.
 */
package io.orange.exchange.mvp.model.api

import io.orange.exchange.mvp.log.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

open class LoggerInterceptor : Interceptor {
    open fun onLogEvent(code: Int, text: String?) {}

    private fun headersText(request: Request?): String = request?.headers?.toString() ?: ""

    private fun dispatchLog(code: Int, text: String?) {
        onLogEvent(code, text)
    }

    open fun logMessage(entry: String) {
        Logger.info(entry)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var exception: Throwable? = null
        val started = System.currentTimeMillis()
        var method: String? = null
        var url: String? = null
        var headers: String? = null
        var requestText: String? = null
        // If the call fails before a response arrives, these initial values stay in the log,
        // printed as -1 and "null".
        var responseCode = -1
        var responseText: String? = null
        var responseBody: Response? = null

        try {
            val request = chain.request()
            method = request.method
            url = request.url.toString()
            headers = headersText(request)
            requestText = readRequestBody(request)

            val response = chain.proceed(request)
            responseCode = response.code
            // Reads the whole body into memory, whatever its size.
            responseText = response.body!!.string()
            responseBody = response.newBuilder()
                .body(ResponseBody.create(response.body!!.contentType(), responseText))
                .build()
        } catch (tr: Throwable) {
            exception = tr
        }

        val cost = System.currentTimeMillis() - started
        buildString {
            append(url)
            append("(").append(method).append(" - ").append(cost).append(" ms").append(")")
            append("\n")
            append(headers)
            append("\n")
            append(requestText)
            append("\n")
            append(responseCode)
            append("\n")
            append(responseText)
        }.trim { it <= ' ' }.also {
            logMessage(it)
        }

        exception?.let {
            throw it
        }
        return responseBody!!
    }
}
