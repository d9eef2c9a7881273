/*
 * Wraps a single string id as an immutable value that code shrinking keeps.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class GetAddaddressVo(
    /**
     * 掌用地址id
     */
    val id: String
)
