/*
 * Handles an OkHttp response for notices: a successful body is logged, parsed into ZentaResult,
 * and its article items are passed to HomeFragmentNew.onNoticesLoaded.
 */
package io.orange.exchange.mvp.ui.main

import io.orange.exchange.mvp.entity.response.ZentaResult
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.utils.JSONUtil

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class NoticesCallback(private val homeFragment: HomeFragmentNew) : Callback {
    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // A null body is skipped, so nothing is logged or parsed.
            response.body?.string()?.let {
                Logger.debug("requestNoticesData -- $it")
                // Hand the parsed articles to the fragment only when every level is present
                (JSONUtil.fromJson(it, ZentaResult::class.java) as? ZentaResult)?.data?.items?.let { articles ->
                    homeFragment.onNoticesLoaded(articles)
                }
            }
        } else {
            // Unsuccessful responses are closed without being read, while on the success path
            // string() consumes and closes the body.
            response.close()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
    }
}
