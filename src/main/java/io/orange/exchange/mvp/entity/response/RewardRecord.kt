/*
 * One reward entry: content, customer id, status and time, all strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class RewardRecord(
    val content: String,
    val customerId: String,
    val status: String,
    val time: String
)
