/*
 * Immutable value holder for one country, with an enabled flag, area code and sort parameter.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class Country(
    val createTime: Long,
    val enable: Boolean,
    val id: Int,
    val nationality: String,
    val areaCode: String,
    val internalName: String,
    val shortName: String,
    val sortParam: Int,
    val updateTime: Long
)
