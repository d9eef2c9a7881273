/*
 * Holds profit totals and share rate as strings, plus IventRewardInfo entries; every field is
 * mutable.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class InventFollowDetail (
    var totalPnl:String,
    var yesterdayPnl:String,
    var shareRate:String,
    var list: List<IventRewardInfo>
    )
