/*
 * Adds up the amount of every record, giving 0.0 for an empty list.
 */
package io.orange.exchange.module.main.contract

import io.orange.exchange.mvp.entity.response.StopLoseAndProfitRecord

fun List<StopLoseAndProfitRecord>.sumAmounts(): Double {
    var total = 0.0
    for (item in this) total += item.amount
    return total
}
