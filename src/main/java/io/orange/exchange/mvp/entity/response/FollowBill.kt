/*
 * Immutable bill entry with time, log type and amount strings; only symbol may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class FollowBill(
 val createTime:String,
 val logType:String,
 val operateAmount:String,
 val symbol:String?,
)
