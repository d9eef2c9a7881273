/*
 * One service line entry; its delay is a mutable String, and isChecked may be null.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class ServiceLine(
    val serviceName: String,
    val serviceHost: String,
    val wsHost: String,
    var serviceDelayMillisecond: String,
    val isChecked:Boolean?,
)
