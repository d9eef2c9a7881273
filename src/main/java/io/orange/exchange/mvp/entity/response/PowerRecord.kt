/*
 * Holds one record's type, amount, start time and remark, all as plain strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class PowerRecord(val type:String,val amount:String,val startTime: String,val remark: String)
