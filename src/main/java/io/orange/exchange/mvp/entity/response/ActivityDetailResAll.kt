/*
 * Wraps a code and message around an optional ActivityDetailRes payload.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class ActivityDetailResAll(
    var code: String,
    var message: String,
    var data: ActivityDetailRes?
)
