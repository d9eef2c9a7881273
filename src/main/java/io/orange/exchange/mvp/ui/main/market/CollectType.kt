/*
 * Collection categories, each pairing a string code with resource IDs for a title, a coin-name
 * format and a position label.
 */
package io.orange.exchange.mvp.ui.main.market

import io.orange.exchange.R

enum class CollectType(val value: String, val titleValue: Int, val coinNameFormat: Int, val positionValue: Int) {
    /**
     * FIXED and FOLLOW reuse the perpetual title and name resources, differing only in code and
     * position label.
     */
    FIXED("FIXED", R.string.string_forever_contract, R.string.forever_contract, R.string.follow_account),
    FOLLOW("FOLLOW", R.string.string_forever_contract, R.string.forever_contract, R.string.string_full_follow),
    PERPETUAL_CONTRACT("CFG", R.string.string_forever_contract, R.string.forever_contract, R.string.account_all),
    SUPER_CONTRACT("CRAZY", R.string.string_crazy_contract, R.string.super_contract, R.string.string_crazy_contract),
    SPOT_GOODS("SPOT", R.string.spot_goods, R.string.spot_goods_name, R.string.spot_goods);
}
