/*
 * Groups a list of Market entries under one currency name, id and precision.
 */
package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * The markets list is a mutable java.util.ArrayList, so its contents can change even though the
 * property is read-only.
 */
@Keep
data class Markets(
    val currName: String,
    val currentPrecision: Int,
    val id: Int,
    val markets: ArrayList<Market>,
    val precision: Int
)
