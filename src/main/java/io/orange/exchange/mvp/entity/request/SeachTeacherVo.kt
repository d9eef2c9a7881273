/*
 * Immutable data class of five strings; pageNumber and pageSize are strings, not numbers.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class SeachTeacherVo(
    val nickname: String,
    val sortAttribute: String,
    val sortType: String,
    val pageNumber: String,
    val pageSize: String)
