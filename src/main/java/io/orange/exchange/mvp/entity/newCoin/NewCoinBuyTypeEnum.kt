/*
 * Chooses whether a purchase is sized by coin quantity or by money amount.
 */
package io.orange.exchange.mvp.entity.newCoin

enum class NewCoinBuyTypeEnum {
    /**
     * 按数量
     */
    AMOUNT,
    /**
     * 按金额购买
     */
    MONEY,


}
