/*
 * Holds one nationality record with its names, area code, sort key and enabled flag.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

/**
 * complexFont is the only nullable field.
 */
@Keep
data class NationalNew(
    val id: String,
    val createTime: String,
    val updateTime: String,
    val nationality: String,
    val internalName: String,
    val shortName: String,
    val sortParam: String,
    val areaCode: String,
    val enable: Boolean,
    val complexFont: String?
)
