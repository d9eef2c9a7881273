/*
 * Groups device details into a kept value; every field is nullable, so any may be absent.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class DeviceInfo(
    val imei: String?,
    val mobileSystemVersion: String?,
    val mobileVersion: String?,
    val platform: String?,
    val systemVersion: Int?
)
