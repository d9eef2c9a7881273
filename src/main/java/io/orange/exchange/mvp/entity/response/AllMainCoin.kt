/*
 * Wraps a list of MainCoin entries with a message, state code and precision.
 */
package io.orange.exchange.mvp.entity.response

import java.util.ArrayList

data class AllMainCoin(
    val data: ArrayList<MainCoin>,
    val message: String,
    val precision: Int,
    val state: Int
)
