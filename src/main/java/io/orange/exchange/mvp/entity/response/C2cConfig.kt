/*
 * Generic setting entry held as name and value strings; every property is nullable.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class C2cConfig(
    val id: String?,
    val createTime: String?,
    val name: String?,
    val systemSettingType: String?,
    val updateTime: String?,
    val value: String?
)
