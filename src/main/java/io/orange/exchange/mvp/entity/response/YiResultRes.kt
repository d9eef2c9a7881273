/*
 * Wraps the single non-null token string that a response returns.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class YiResultRes (
        val token : String
    )
