package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * Wraps a nullable list of Result items under results, with no default.
 */
@Keep
data class StopService(
    val results: List<Result>?
)
