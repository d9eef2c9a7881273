/*
 * Groups a named partition's Currency list with its introduction text and type string.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Partition(
    val currencys: List<Currency>,
    val introduction: String,
    val name: String,
    val partitionType: String
)
