/*
 * Maps each depth display mode to the drawable and string resource ids used to show it.
 */
package io.orange.exchange.module.main.contract

import io.orange.exchange.R

enum class DeathTypeEnum(val imageId: Int, val desId: Int) {
    DEFAULT(R.drawable.ic_depth_default, R.string.depth_default),
    SELL(R.drawable.ic_depth_sell, R.string.depth_sell),
    BUY(R.drawable.ic_depth_buy, R.string.depth_buy),
}
