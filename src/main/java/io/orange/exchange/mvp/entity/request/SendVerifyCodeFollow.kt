/*
 * Immutable holder of three nullable strings, compared field by field as a data class.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class SendVerifyCodeFollow(
    val imageCode: String?,
    val imageId: String?,
    val teacherId: String?
)
