/*
 * Holds one reward entry, with its time and amount kept as strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class IventRewardInfo constructor(
    var createTime: String,
    var customerId: String,
    var rewardAmount: String
)
