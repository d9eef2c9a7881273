/*
 * Maps a coin symbol to its drawable resource id, comparing case-insensitively by upper-casing
 * first. For example, "btc" becomes "BTC" and returns ic_coin_btc. A null symbol and any unlisted
 * symbol both yield 0.
 */
package io.orange.exchange.utils

import androidx.annotation.DrawableRes
import io.orange.exchange.R

@DrawableRes
fun coinIconRes(symbol: String?) = symbol?.uppercase()?.run {
    when (this) {
        "BTC" -> R.mipmap.ic_coin_btc
        "ETH" -> R.mipmap.ic_coin_eth
        "BCH" -> R.mipmap.ic_coin_bch
        "XRP" -> R.mipmap.ic_coin_xrp
        "BNB" -> R.mipmap.ic_coin_bnb
        "DOT" -> R.mipmap.ic_coin_dot
        "ADA" -> R.mipmap.ic_coin_ada
        "ETC" -> R.mipmap.ic_coin_etc
        "TRX" -> R.mipmap.ic_coin_trx
        "ATOM" -> R.mipmap.ic_coin_atom
        "DOGE" -> R.mipmap.ic_coin_doge
        "ARB" -> R.mipmap.ic_coin_arb
        "FIL" -> R.mipmap.ic_coin_fil
        "FLOW" -> R.mipmap.ic_coin_flow
        "ALGO" -> R.mipmap.ic_coin_algo
        "APT" -> R.mipmap.ic_coin_apt
        else -> 0
    }
} ?: 0
