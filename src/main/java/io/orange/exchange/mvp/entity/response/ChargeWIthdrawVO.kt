/*
 * Bundles a type plus page number and page size, all as strings.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class ChargeWIthdrawVO(
    val type: String,
    val pageNumber: String,
    val pageSize: String
)
