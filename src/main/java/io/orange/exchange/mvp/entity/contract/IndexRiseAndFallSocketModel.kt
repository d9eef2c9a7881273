/*
 * Pairs a nullable channel string with nullable rise and fall data.
 */
package io.orange.exchange.mvp.entity.contract

import androidx.annotation.Keep

@Keep
data class IndexRiseAndFallSocketModel(
    var channel: String? = null,
    var data: IndexRiseAndFallModel? = null
)
