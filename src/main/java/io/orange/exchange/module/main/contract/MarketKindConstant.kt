package io.orange.exchange.module.main.contract

/**
 * Market-kind codes of the contract screens, as MarketDataManagerKt maps them (0 "contract", the
 * perpetual swap).
 */
object MarketKindConstant {
    const val SWAP = 0
}
