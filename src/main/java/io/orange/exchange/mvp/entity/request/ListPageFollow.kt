/*
 * Paged query using from and limit; limit defaults to 20, and accountLogType and from are
 * required.
 */
package io.orange.exchange.mvp.entity.request

import androidx.annotation.Keep

@Keep
data class ListPageFollow(
    val customerId:String="",
    val accountLogType:String,
    val from:Int,
    val limit: Int = 20,
)
