/*
 * Carries one open, hight, low and close record with amount, count, vol and time; closeString is
 * nullable and priceString is typed Any, so its shape is not fixed.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class SnapShotDetail(
    val amount: Double,
    val close: Double,
    val closeString: String?,
    val count: Int,
    val hight: Double,
    val low: Double,
    val open: Double,
    val priceString: Any,
    val time: Long,
    val vol: Int
)
