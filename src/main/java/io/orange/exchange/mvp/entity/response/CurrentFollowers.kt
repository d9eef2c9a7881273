/*
 * Holds one follow record: customer and trader nicknames plus follow date, all nullable.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class CurrentFollowers(
    val customerNickname: String?,
    val followDate: String?,
    val traderNickname: String?
)
